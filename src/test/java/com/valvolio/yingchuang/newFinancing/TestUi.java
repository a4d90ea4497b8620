/*
 * Helpers shared by the screen tests: tapping a RecyclerView row, sending text through the open
 * comment sheet, and reading private fields by reflection. The sheet helper uses that reflection
 * to reach a bottom-sheet dialog.
 */
package com.valvolio.yingchuang.newFinancing;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.util.BaseBottomUtil;


/** Small helpers for the financing, intermediary and enterprise-circle tests. */
public final class TestUi {
    private TestUi() {
    }

    /** Lays the list out and taps one row. */
    public static void clickRow(RecyclerView list, int position) {
        // A RecyclerView makes no view holders until it is measured and laid out. Here 0 is an
        // unspecified measure spec, and the row must fit inside the 1000 by 4000 box, otherwise
        // the lookup below returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Types into the open comment sheet (BottomEvaluationUtil) and sends it. */
    public static void send(String text) {
        // The sheet must already be open. It is found as the dialog that holds the evaluation
        // view.
        Dialog sheet = AppTestBase.dialogWith(R.id.evaluation);
        ((EditText) sheet.findViewById(R.id.evaluation)).setText(text);
        sheet.findViewById(R.id.send).performClick();
    }

    /** The sheet of a screen's bottom-sheet helper (BaseBottomUtil) kept in the named field. */
    public static Dialog sheet(Object screen, String name) {
        // Throws ClassCastException if the named field does not hold a BaseBottomUtil.
        return ((BaseBottomUtil) field(screen, name)).sheetDialog;
    }

    /** A screen's private field, to wait for data that it keeps to itself. */
    public static Object field(Object o, String name) {
        // Walks from the object's own class up through its superclasses. The nearest declaration
        // of the name wins, and an inherited private field is still found.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new AssertionError("no field " + name);
    }
}
