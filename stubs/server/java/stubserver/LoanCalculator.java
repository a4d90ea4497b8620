/*
 * Part of the backend stand-in (NOT the real server): the loan calculator behind
 * appexpand!productCounter.action (UrlConfig.calculation, posted by DialogCalculationActivity with
 * amount in 万, loanperiod in months and the product id). It computes the four figures from the
 * typed amount and term and the product's yearly rates as the stand-in serves the product
 * (appexpand!getProductDetails.action for that id: loanrate, guaranteefee, servicecharge, in %).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class LoanCalculator {

    static final String ENDPOINT = "appexpand!productCounter.action";
    private static final String PRODUCT_ENDPOINT = "appexpand!getProductDetails.action";

    private LoanCalculator() {
    }

    /** interest, vouchfee, handlefee and totalcost in 万: amount × rate% × months / 12 each. */
    static JsonObject answer(StubServer server, StubServer.Request request) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", String.valueOf(request.params.get("id")));
        StubServer.Request productRequest = new StubServer.Request("POST", "/app/" + PRODUCT_ENDPOINT, params,
                Collections.<String, String>emptyMap());
        JsonElement product = JsonParser.parseString(server.answer(productRequest)).getAsJsonObject().get("data");
        BigDecimal amount = number(request.params.get("amount"));
        BigDecimal years = number(request.params.get("loanperiod")).divide(BigDecimal.valueOf(12), 10, RoundingMode.HALF_UP);
        BigDecimal interest = cost(amount, years, product, "loanrate");
        BigDecimal vouchfee = cost(amount, years, product, "guaranteefee");
        BigDecimal handlefee = cost(amount, years, product, "servicecharge");
        JsonObject data = new JsonObject();
        data.addProperty("interest", money(interest));
        data.addProperty("vouchfee", money(vouchfee));
        data.addProperty("handlefee", money(handlefee));
        data.addProperty("totalcost", money(interest.add(vouchfee).add(handlefee)));
        return data;
    }

    private static BigDecimal cost(BigDecimal amount, BigDecimal years, JsonElement product, String rateField) {
        BigDecimal rate = BigDecimal.ZERO;
        if (product != null && product.isJsonObject() && product.getAsJsonObject().has(rateField)) {
            rate = number(product.getAsJsonObject().get(rateField).getAsString());
        }
        return amount.multiply(rate).multiply(years).divide(BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP);
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
