/*
 * Credit-report module list built on the SectionEntity of com.chad.library, so each CreditModel is
 * either a header row carrying a header string or a module row with type, count, key, name, url
 * and auth. getDrawableId turns the module key into a drawable resource id by name.
 */
package com.valvolio.yingchuang.entity;

import android.content.Context;
import com.chad.library.adapter.base.entity.SectionEntity;
import java.util.List;

/**
 * Module counts of a company's credit report, listed as section rows (headers and modules).
 */
public class CreditModelInfo {

    private List<CreditModel> list;

    public List<CreditModel> getList() {
        return list;
    }

    public static class CreditModel extends SectionEntity<String> {

        private String type;
        private int num;
        private String modelKey;
        private String name;
        private String url;
        private int auth;

        public String getType() {
            return type;
        }

        public int getNum() {
            return num;
        }

        public String getModelKey() {
            return modelKey;
        }

        public void setModelKey(String modelKey) {
            this.modelKey = modelKey;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public int getAuth() {
            return auth;
        }

        /**
         * The only constructor: SectionEntity records whether the row is a header and its header
         * text, while the other fields start as null or 0.
         */
        public CreditModel(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * The module's icon: the drawable named after its model key, or 0 when there is none.
         */
        public int getDrawableId(Context context) {
            if (modelKey == null || modelKey.length() == 0) {
                return 0;
            }
            // getIdentifier looks the name up at run time and returns 0 when no drawable has it,
            // so a key with no matching resource also yields 0. Example: modelKey "abc" resolves
            // only if a drawable named abc exists.
            return context.getResources().getIdentifier(modelKey, "drawable", context.getPackageName());
        }
    }
}
