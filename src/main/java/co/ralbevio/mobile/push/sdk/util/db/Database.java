/*
 * Describes a database schema with runtime annotations and turns it into template objects through
 * reflection. The Database annotation on a class lists its name, version, table classes and result
 * row classes. DatabaseTemplate reads that annotation once in its constructor and builds a
 * TableTemplate for each table class and a RowTemplate for each result row class, keyed by class.
 * RowTemplate builds a ColumnTemplate for each field that carries Column, and TableTemplate adds
 * the table name and the id columns. ColumnTemplate decides each column's Java kind and its SQL
 * type string, and the getters only return values computed in the constructors.
 */
package co.ralbevio.mobile.push.sdk.util.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Database {

    String name();

    int version() default 1;

    // Each class listed here becomes a TableTemplate, so each one must carry the Table annotation,
    // or the TableTemplate constructor throws a NullPointerException.
    Class[] tables();

    // The empty default means no result row templates are built.
    Class[] resultRows() default {};

    // Builds the whole schema description from one class that must carry Database; if it is
    // missing, getAnnotation returns null and the next line throws a NullPointerException.
    class DatabaseTemplate {

        public Class clazz;
        public String name;
        public int version;
        // Table class as a key.
        public Map<Class, TableTemplate> tables;
        // Result row class as a key.
        public Map<Class, RowTemplate> resultRows;

        public DatabaseTemplate(Class clazz) {

            this.clazz = clazz;

            Database databaseAnnotation = (Database)clazz.getAnnotation(Database.class);
            name = databaseAnnotation.name();
            version = databaseAnnotation.version();

            Class[] tableClasses = databaseAnnotation.tables();

            tables = new HashMap<>();

            for (Class tableClass : tableClasses) {
                // If a class is listed twice, put replaces the first template with an equal one
                // built from the same class.
                tables.put(tableClass, new TableTemplate(tableClass));
            }

            Class[] rowClasses = databaseAnnotation.resultRows();

            resultRows = new HashMap<>();

            for (Class rowClass : rowClasses) {
                RowTemplate databaseRowTemplate = new RowTemplate(rowClass);
                resultRows.put(rowClass, databaseRowTemplate);
            }
        }

        public String getName() {
            return name;
        }

        public int getVersion() {
            return version;
        }

        public List<TableTemplate> getTables() {
            // The list is a new copy in HashMap iteration order, not in the order the annotation
            // lists the tables.
            return new ArrayList<>(tables.values());
        }

        public TableTemplate getTableTemplate(Class clazz) {
            // Returns null for any class not listed in tables.
            return tables.get(clazz);
        }

        public RowTemplate getResultRowTemplate(Class clazz) {
            // Returns null for any class not listed in resultRows; table classes are kept only in
            // the tables map.
            return resultRows.get(clazz);
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    @interface Table {

        // An empty name makes TableTemplate fall back to the class's binary name.
        String name() default "";
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD})
    @interface Column {

        // An empty name makes ColumnTemplate use the field's own name.
        String name() default "";

        boolean primaryKey() default false;

        boolean notNull() default false;

        // Columns marked as id are collected into TableTemplate.idColumns.
        boolean id() default false;

        // Stored as given; "none" is the default value.
        String index() default "none";

        // EmptyTypeTemplate marks "no template"; any other class is resolved through
        // DatabaseHelper.getTypeTemplate.
        Class typeTemplate() default DatabaseHelper.TypeTemplate.EmptyTypeTemplate.class;

        // Used only when no type template is resolved, and it takes precedence over the type
        // derived from the field.
        String type() default "";
    }

    // Adds a table name and the list of id columns to the columns that RowTemplate collects.
    class TableTemplate extends RowTemplate {

        public String name;
        public String[] idColumns;

        public TableTemplate(Class clazz) {

            super(clazz);

            // getClazz returns the class passed to super, so a table class without Table makes the
            // next line throw a NullPointerException.
            Table tableAnnotation = (Table)getClazz().getAnnotation(Table.class);

            if (!tableAnnotation.name().isEmpty()) {
                name = tableAnnotation.name();
            } else {
                // Class.getName gives the binary name, for example "a.b.Outer$Inner" for a nested
                // class.
                name = clazz.getName();
            }

            List<String> tempIdColumns = new LinkedList<>();

            // idColumns follows the order of getColumnNames, which is HashMap iteration order.
            for (String columnName : getColumnNames()) {
                if (getColumnTemplate(columnName).isId()) {
                    tempIdColumns.add(columnName);
                }
            }

            idColumns = tempIdColumns.toArray(new String[tempIdColumns.size()]);
        }

        public String getName() {
            return name;
        }

        public String[] getIdColumns() {
            return idColumns;
        }
    }

    // Collects the Column fields of one class into ColumnTemplates, keyed by column name.
    class RowTemplate {

        public Class clazz;
        // Column name as a key.
        public Map<String, ColumnTemplate> columns;
        public String[] columnNames;

        public RowTemplate(Class clazz) {

            this.clazz = clazz;

            columns = new HashMap<>();

            // Add all fields with the Column annotation.
            Field[] columnFields = clazz.getDeclaredFields();

            if (columnFields != null) {
                for (Field field : columnFields) {
                    if (field.getAnnotation(Column.class) != null) {
                        ColumnTemplate columnTemplate = new ColumnTemplate(field);
                        // Two fields with the same column name leave only the later one in the map
                        // and in columnNames.
                        columns.put(columnTemplate.getName(), columnTemplate);
                    }
                }
            }

            // columnNames is filled from the map's values, so its order is HashMap iteration order
            // and it has no duplicate names.
            columnNames = new String[columns.size()];
            int columnIndex = 0;

            for (ColumnTemplate template : columns.values()) {
                columnNames[columnIndex++] = template.getName();
            }
        }

        public Class getClazz() {
            return clazz;
        }

        public List<ColumnTemplate> getColumns() {
            return new ArrayList<>(columns.values());
        }

        public ColumnTemplate getColumnTemplate(String columnName) {
            return columns.get(columnName);
        }

        public String[] getColumnNames() {
            return columnNames;
        }
    }

    class ColumnTemplate {

        /**
         * Both primitive and boxed types map to the same kind; NUMBER only matches a field
         * declared exactly as Number, and any other class, for example Date, is OBJECT.
         */
        public enum FieldType {
            BOOLEAN, BYTE, SHORT, INTEGER, LONG, FLOAT, DOUBLE, NUMBER, STRING, OBJECT
        }

        public Field field;
        public FieldType fieldType;
        public String name;
        public String index;
        public boolean primaryKey;
        public boolean notNull;
        public boolean id;
        public DatabaseHelper.TypeTemplate typeTemplate;
        public String type;

        public ColumnTemplate(Field field) {

            this.field = field;

            Class<?> fieldClass = field.getType();

            if (fieldClass.equals(Boolean.class) || fieldClass.equals(boolean.class)) {
                fieldType = FieldType.BOOLEAN;
            } else if (fieldClass.equals(Byte.class) || fieldClass.equals(byte.class)) {
                fieldType = FieldType.BYTE;
            } else if (fieldClass.equals(Short.class) || fieldClass.equals(short.class)) {
                fieldType = FieldType.SHORT;
            } else if (fieldClass.equals(Integer.class) || fieldClass.equals(int.class)) {
                fieldType = FieldType.INTEGER;
            } else if (fieldClass.equals(Long.class) || fieldClass.equals(long.class)) {
                fieldType = FieldType.LONG;
            } else if (fieldClass.equals(Float.class) || fieldClass.equals(float.class)) {
                fieldType = FieldType.FLOAT;
            } else if (fieldClass.equals(Double.class) || fieldClass.equals(double.class)) {
                fieldType = FieldType.DOUBLE;
            } else if (fieldClass.equals(String.class)) {
                fieldType = FieldType.STRING;
            } else if (fieldClass.equals(Number.class)) {
                fieldType = FieldType.NUMBER;
            } else {
                fieldType = FieldType.OBJECT;
            }

            // Lets code that reads or writes rows through this Field reach private fields.
            field.setAccessible(true);

            Column columnAnnotation = field.getAnnotation(Column.class);

            if (!columnAnnotation.name().isEmpty()) {
                name = columnAnnotation.name();
            } else {
                name = field.getName();
            }

            index = columnAnnotation.index();
            primaryKey = columnAnnotation.primaryKey();
            notNull = columnAnnotation.notNull();
            id = columnAnnotation.id();

            // An unresolved template leaves typeTemplate null, so the fallback below applies.
            if (!columnAnnotation.typeTemplate().equals(DatabaseHelper.TypeTemplate.EmptyTypeTemplate.class)) {
                typeTemplate = DatabaseHelper.getTypeTemplate(columnAnnotation.typeTemplate());
            }

            // Without a template, an explicit type wins; otherwise boolean through long give
            // "INTEGER", float and double give "FLOAT", and String gives "TEXT". For example, a
            // boolean field with no type gives "INTEGER", while NUMBER and OBJECT fields leave
            // type null.
            if (typeTemplate == null) {
                if (!columnAnnotation.type().isEmpty()) {
                    type = columnAnnotation.type();
                } else if (fieldType.equals(FieldType.BOOLEAN) || fieldType.equals(FieldType.BYTE) ||
                        fieldType.equals(FieldType.SHORT) || fieldType.equals(FieldType.INTEGER) ||
                        fieldType.equals(FieldType.LONG)) {
                    type = "INTEGER";
                } else if (fieldType.equals(FieldType.FLOAT) || fieldType.equals(FieldType.DOUBLE)) {
                    type = "FLOAT";
                } else if (fieldType.equals(FieldType.STRING)) {
                    type = "TEXT";
                }
            }
        }

        public Field getField() {
            return field;
        }

        public FieldType getFieldType() {
            return fieldType;
        }

        public DatabaseHelper.TypeTemplate getTypeTemplate() {
            return typeTemplate;
        }

        public String getType() {
            // A resolved type template decides the column type, and the stored type is then
            // ignored.
            if (typeTemplate != null) {
                return typeTemplate.getColumnType();
            }

            return type;
        }

        public String getName() {
            return name;
        }

        public String getIndex() {
            return index;
        }

        public boolean isPrimaryKey() {
            return primaryKey;
        }

        public boolean isNotNull() {
            return notNull;
        }

        public boolean isId() {
            return id;
        }
    }
}
