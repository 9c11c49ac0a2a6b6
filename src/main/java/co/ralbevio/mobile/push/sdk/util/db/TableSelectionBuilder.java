/*
 * Builds a SQL selection string and its positional arguments one condition at a time, joining
 * conditions with a conjunction. Numbers and booleans are written into the string, other values
 * become "?" placeholders with their string form added to the argument list, and null turns the
 * condition into an "is null" or "is not null" test.
 */
package co.ralbevio.mobile.push.sdk.util.db;

import java.util.LinkedList;
import java.util.List;

public class TableSelectionBuilder {

    public List<String> selectionArgs;
    public StringBuilder selection;

    public TableSelectionBuilder() {
        selectionArgs = new LinkedList<>();
        selection = new StringBuilder();
    }

    public void and(String field, String operator, Object value) {
        add("AND", field, operator, value);
    }

    public String getSelection() {
        return selection.toString();
    }

    public String[] getSelectionArgs() {

        if (selectionArgs.isEmpty()) {
            // Returns null rather than an empty array when no placeholder was used, for example
            // when every value was numeric.
            return null;
        }

        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    public void add(String conjuction, String field, String operator, Object value) {

        // The conjunction goes only between conditions, so the first condition has none.
        if (selection.length() > 0) {
            selection.append(" ");
            selection.append(conjuction);
            selection.append(" ");
        }

        selection.append(field);
        selection.append(" ");

        // With a null value, "=" becomes "is null" and any other operator becomes "is not null";
        // for example add("AND", "a", "!=", null) appends "a is not null".
        if (value == null) {
            if (operator.equals("=")) {
                selection.append("is null");
            } else {
                selection.append("is not null");
            }
        } else {
            selection.append(operator);
            selection.append(" ");
            Class c = value.getClass();

            if (Byte.class.equals(c) || byte.class.equals(c) ||
                Short.class.equals(c) || short.class.equals(c) ||
                Integer.class.equals(c) || int.class.equals(c) ||
                Long.class.equals(c) || long.class.equals(c) ||
                Float.class.equals(c) || float.class.equals(c) ||
                Double.class.equals(c) || double.class.equals(c)) {
                // For example, and("age", ">", 5) then and("name", "=", "x") gives "age > 5 AND
                // name = ?" with the arguments ["x"].
                selection.append(String.valueOf(value));
            } else if (Boolean.class.equals(c) || boolean.class.equals(c)) {
                selection.append(((Boolean)value) ? "1" : "0");
            } else {
                selection.append("?");
                selectionArgs.add(String.valueOf(value));
            }
        }
    }
}
