/*
 * Builds a database from annotated templates and gives typed access to its rows. The constructor
 * reads the Database template of the given class and takes the SDK's database implementation, or
 * the Android one if there is none. Tables are created when the file is first made, and a version
 * change drops every table and recreates it empty. getClassAccess hands out one ClassAccess per
 * access class, bound to this helper and to the table of its row type. That access turns rows into
 * ContentValues and cursors back into rows, passing field values through TypeTemplate converters
 * that the whole process shares.
 */
package co.ralbevio.mobile.push.sdk.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseImpl;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Maps the row classes of a {@link Database} annotated class onto tables of its own database.
 * Each table class is read and written through a {@link ClassAccess}.
 */
public class DatabaseHelper {

    /**
     * Holds one instance per template class for the whole process; getTypeTemplate fills it lazily
     * under the class lock.
     */
    public static final Map<Class, TypeTemplate> TYPE_TEMPLATES = new HashMap<>();

    public final Database.DatabaseTemplate databaseTemplate;
    public final SdkDatabaseOpenHelper openHelper;
    /**
     * Filled by getClassAccess and guarded by this helper's lock.
     */
    public final Map<Class, ClassAccess> classAccesses = new HashMap<>();

    public DatabaseHelper(Context context, Class databaseClass) {
        databaseTemplate = new Database.DatabaseTemplate(databaseClass);
        SdkDatabaseImpl databaseImpl = DbAdapter.getDatabaseImpl(context);
        // Falls back to AndroidDatabaseImpl when DbAdapter has no implementation for this context.
        if (databaseImpl == null) {
            databaseImpl = new AndroidDatabaseImpl();
        }
        openHelper = databaseImpl.createOpenHelper(context, databaseTemplate.getName(), databaseTemplate.getVersion(), new SdkDatabaseOpenHelper.LifeCycleListener() {
            @Override
            public void onCreate(SdkDatabase db) {
                for (Database.TableTemplate table : databaseTemplate.getTables()) {
                    createTable(db, table);
                }
            }

            @Override
            public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
                for (Database.TableTemplate table : databaseTemplate.getTables()) {
                    // An upgrade keeps no data: every table in the template is dropped and
                    // onCreate rebuilds them all empty, whatever the old and new versions are;
                    // tables missing from the template are left as they are.
                    db.execSQL("DROP TABLE IF EXISTS " + quote(table.getName()));
                }
                onCreate(db);
            }
        });
    }

    /**
     * Double quotes make SQL read the name as an identifier, so table and column names that are
     * SQL keywords still work.
     */
    public static String quote(String name) {
        return "\"" + name + "\"";
    }

    public static void createTable(SdkDatabase db, Database.TableTemplate table) {
        // E.g. a primary column id TEXT NOT NULL plus a column ts INTEGER gives CREATE TABLE IF
        // NOT EXISTS "t" ("id" TEXT NOT NULL, "ts" INTEGER, PRIMARY KEY ("id")).
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.getName())).append(" (");
        List<String> primaryKeys = new LinkedList<>();
        boolean first = true;
        for (Database.ColumnTemplate column : table.getColumns()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(quote(column.getName()));
            // A null type leaves the column untyped, which SQLite allows.
            if (column.getType() != null) {
                sql.append(" ").append(column.getType());
            }
            if (column.isNotNull()) {
                sql.append(" NOT NULL");
            }
            if (column.isPrimaryKey()) {
                primaryKeys.add(quote(column.getName()));
            }
        }
        // Key columns are gathered into one table constraint, so several of them form a composite
        // key.
        if (!primaryKeys.isEmpty()) {
            sql.append(", PRIMARY KEY (").append(android.text.TextUtils.join(", ", primaryKeys)).append(")");
        }
        sql.append(")");
        db.execSQL(sql.toString());
        for (Database.ColumnTemplate column : table.getColumns()) {
            // An index named "none" means no index; any other value is used as the index name,
            // with one index per column.
            if (!"none".equals(column.getIndex())) {
                db.execSQL("CREATE INDEX IF NOT EXISTS " + quote(column.getIndex()) + " ON " + quote(table.getName()) + " (" + quote(column.getName()) + ")");
            }
        }
    }

    /**
     * The first call may create or upgrade the file through the listener set in the constructor.
     */
    public SdkDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    /**
     * The access object for a table class; created once and kept.
     */
    public synchronized <A extends ClassAccess> A getClassAccess(Class<A> accessClass) {
        ClassAccess access = classAccesses.get(accessClass);
        if (access == null) {
            try {
                // newInstance needs a public no-argument constructor.
                access = accessClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create " + accessClass.getName(), e);
            }
            // The row class comes from the generic superclass, so an access class must extend
            // ClassAccess with a concrete row type; otherwise this cast fails.
            Type rowType = ((ParameterizedType) accessClass.getGenericSuperclass()).getActualTypeArguments()[0];
            // The fields are set after construction, so an access object is ready only once this
            // method returns it.
            access.helper = this;
            access.table = databaseTemplate.getTableTemplate((Class) rowType);
            classAccesses.put(accessClass, access);
        }
        return (A) access;
    }

    /**
     * Deletes the whole database; it is created again, empty, on the next access.
     */
    public void delete() {
        getDatabase().delete();
    }

    /**
     * The class-wide lock keeps two threads from creating two instances for one template class.
     */
    public static synchronized TypeTemplate getTypeTemplate(Class templateClass) {
        TypeTemplate template = TYPE_TEMPLATES.get(templateClass);
        if (template == null) {
            try {
                template = (TypeTemplate) templateClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create " + templateClass.getName(), e);
            }
            TYPE_TEMPLATES.put(templateClass, template);
        }
        return template;
    }

    /**
     * The database side class D of a type template.
     */
    public static Class getDatabaseClass(TypeTemplate template) {
        // Walks up the superclasses because a template may inherit its TypeTemplate declaration;
        // the second type argument is the database class.
        for (Class clazz = template.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Type type : clazz.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType().equals(TypeTemplate.class)) {
                    Type databaseType = ((ParameterizedType) type).getActualTypeArguments()[1];
                    if (databaseType instanceof Class) {
                        return (Class) databaseType;
                    }
                }
            }
        }
        // Object when the database class is not a concrete class, e.g. a type variable or a raw
        // implementation; getColumnType then gives BLOB and readAs reads by the stored type.
        return Object.class;
    }

    /**
     * Converts a field value of type J to the value stored in the database, and back from the
     * stored value of type D. Null values are stored as null and never passed to a template.
     */
    public interface TypeTemplate<J, D> {

        Object toDatabaseContent(J value);

        J fromDatabaseContent(D value);

        /**
         * E.g. TypeTemplate<Date, Long> gives INTEGER and a String database class gives TEXT;
         * byte[] or any other class gives BLOB.
         */
        default String getColumnType() {
            Class databaseClass = getDatabaseClass(this);
            if (Long.class.equals(databaseClass) || Integer.class.equals(databaseClass) || Short.class.equals(databaseClass) || Byte.class.equals(databaseClass) || Boolean.class.equals(databaseClass)) {
                return "INTEGER";
            } else if (Double.class.equals(databaseClass) || Float.class.equals(databaseClass)) {
                return "FLOAT";
            } else if (String.class.equals(databaseClass)) {
                return "TEXT";
            }
            return "BLOB";
        }

        /**
         * Marks a column without a type template.
         */
        class EmptyTypeTemplate implements TypeTemplate<Object, Object> {
            @Override
            public Object toDatabaseContent(Object value) {
                return value;
            }

            @Override
            public Object fromDatabaseContent(Object value) {
                return value;
            }
        }
    }

    /**
     * Reads and writes the rows of one table class T. A row is identified by its id columns.
     */
    public static class ClassAccess<T> {

        public DatabaseHelper helper;
        /**
         * Both are set by getClassAccess before the object is handed out; they stay null on an
         * instance made any other way.
         */
        public Database.TableTemplate table;

        public T getInstance(String id) {
            String[] idColumns = table.getIdColumns();
            // Matches only the first id column, with the id bound as text, and returns the first
            // matching row or null when there is none.
            Cursor cursor = helper.getDatabase().query(quote(table.getName()), null, quote(idColumns[0]) + " = ?", new String[]{id}, null, null, null);
            try {
                return cursor.moveToFirst() ? fromCursor(cursor) : null;
            } finally {
                // Closed in finally so a throwing fromCursor does not leak the cursor.
                cursor.close();
            }
        }

        public void add(T row) {
            // Writes every column of the template, nulls included.
            helper.getDatabase().insert(quote(table.getName()), null, toContentValues(row, table.getColumnNames()));
        }

        public void update(T row, String[] columns) {
            update(row, columns, null);
        }

        /**
         * Updates the given columns of the row with the same ids, if it also matches the selection.
         */
        public void update(T row, String[] columns, TableSelectionBuilder selection) {
            // The id selection comes first, so its arguments come before those of the extra
            // selection in args, in the same order as the ? marks.
            TableSelectionBuilder where = idSelection(row);
            List<String> args = new ArrayList<>();
            String whereClause = where.getSelection();
            if (where.getSelectionArgs() != null) {
                java.util.Collections.addAll(args, where.getSelectionArgs());
            }
            if (selection != null && selection.getSelection().length() > 0) {
                // The parentheses stop an OR in either part from binding across the AND; e.g. id =
                // ? with a = ? OR b = ? becomes (id = ?) AND (a = ? OR b = ?).
                whereClause = "(" + whereClause + ") AND (" + selection.getSelection() + ")";
                if (selection.getSelectionArgs() != null) {
                    java.util.Collections.addAll(args, selection.getSelectionArgs());
                }
            }
            // Writes only the listed columns; with no arguments it passes null instead of an empty
            // array.
            helper.getDatabase().update(quote(table.getName()), toContentValues(row, columns), whereClause, args.isEmpty() ? null : args.toArray(new String[args.size()]));
        }

        public void delete(T row) {
            delete(idSelection(row));
        }

        /**
         * A null selection deletes every row.
         */
        public void delete(TableSelectionBuilder selection) {
            helper.getDatabase().delete(quote(table.getName()), selectionOf(selection), selection == null ? null : selection.getSelectionArgs());
        }

        public List<T> getAll(String orderBy) {
            return getAll(null, orderBy);
        }

        public List<T> getAll(TableSelectionBuilder selection, String orderBy) {
            // An empty orderBy is passed as null, leaving the row order to the database.
            Cursor cursor = helper.getDatabase().query(quote(table.getName()), null, selectionOf(selection), selection == null ? null : selection.getSelectionArgs(), null, null, orderBy == null || orderBy.isEmpty() ? null : orderBy);
            List<T> rows = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    rows.add(fromCursor(cursor));
                }
            } finally {
                cursor.close();
            }
            return rows;
        }

        /**
         * The result of an aggregate function (MIN, MAX, COUNT, ...) over a column, or null when
         * it has none.
         */
        public Number getNumericResult(String function, String column, TableSelectionBuilder selection) {
            String selectionText = selectionOf(selection);
            // E.g. MAX over ts gives SELECT MAX("ts") FROM "t" WHERE ...; only the selection's ?
            // arguments are bound.
            Cursor cursor = helper.getDatabase().rawQuery("SELECT " + function + "(" + quote(column) + ") FROM " + quote(table.getName())
                    + (selectionText == null ? "" : " WHERE " + selectionText), selection == null ? null : selection.getSelectionArgs());
            try {
                // No row, or a NULL result such as MIN or MAX give over no rows, returns null;
                // COUNT always gives a number.
                if (!cursor.moveToFirst() || cursor.isNull(0)) {
                    return null;
                }
                // A float result comes back as a Double and anything else as a Long, e.g. AVG
                // gives a Double and COUNT gives a Long.
                if (cursor.getType(0) == Cursor.FIELD_TYPE_FLOAT) {
                    return cursor.getDouble(0);
                }
                return cursor.getLong(0);
            } finally {
                cursor.close();
            }
        }

        public static String selectionOf(TableSelectionBuilder selection) {
            // An empty selection text counts as no WHERE clause.
            return selection == null || selection.getSelection().length() == 0 ? null : selection.getSelection();
        }

        public TableSelectionBuilder idSelection(T row) {
            TableSelectionBuilder selection = new TableSelectionBuilder();
            for (String idColumn : table.getIdColumns()) {
                // Each id column is compared with the row's converted value, and the comparisons
                // are joined with AND.
                selection.and(quote(idColumn), "=", toDatabaseValue(table.getColumnTemplate(idColumn), row));
            }
            return selection;
        }

        public Object toDatabaseValue(Database.ColumnTemplate column, T row) {
            try {
                Object value = column.getField().get(row);
                if (value != null && column.getTypeTemplate() != null) {
                    value = column.getTypeTemplate().toDatabaseContent(value);
                }
                return value;
            } catch (IllegalAccessException e) {
                // A field that reflection cannot access surfaces as an unchecked exception.
                throw new IllegalStateException(e);
            }
        }

        public ContentValues toContentValues(T row, String[] columns) {
            ContentValues values = new ContentValues();
            for (String columnName : columns) {
                Object value = toDatabaseValue(table.getColumnTemplate(columnName), row);
                // Values are narrowed to the types ContentValues holds: booleans become 1 or 0,
                // whole numbers long, fractions double, byte arrays stay blobs, and anything else
                // becomes its String.valueOf text.
                if (value == null) {
                    values.putNull(columnName);
                } else if (value instanceof Boolean) {
                    values.put(columnName, (Boolean) value ? 1 : 0);
                } else if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
                    values.put(columnName, ((Number) value).longValue());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(columnName, ((Number) value).doubleValue());
                } else if (value instanceof byte[]) {
                    values.put(columnName, (byte[]) value);
                } else {
                    values.put(columnName, String.valueOf(value));
                }
            }
            return values;
        }

        public T fromCursor(Cursor cursor) {
            try {
                // The row class needs a public no-argument constructor; every template column is
                // then set from the cursor.
                T row = (T) table.getClazz().newInstance();
                for (Database.ColumnTemplate column : table.getColumns()) {
                    int index = cursor.getColumnIndex(column.getName());
                    // A missing column or a NULL value leaves a primitive field at its default,
                    // since null cannot be set on it; an object field is set to null.
                    if (index < 0 || cursor.isNull(index)) {
                        if (!column.getField().getType().isPrimitive()) {
                            column.getField().set(row, null);
                        }
                        continue;
                    }
                    if (column.getTypeTemplate() != null) {
                        // With a converter, the stored value is read as the converter's database
                        // class and then converted; without one, it is read by the field type.
                        Object stored = readAs(cursor, index, getDatabaseClass(column.getTypeTemplate()));
                        column.getField().set(row, column.getTypeTemplate().fromDatabaseContent(stored));
                    } else {
                        column.getField().set(row, readField(cursor, index, column));
                    }
                }
                return row;
            } catch (Exception e) {
                // Any failure while building a row, a converter's exception included, is wrapped
                // with the row class name.
                throw new IllegalStateException("Cannot read " + table.getClazz().getName(), e);
            }
        }

        public static Object readField(Cursor cursor, int index, Database.ColumnTemplate column) {
            switch (column.getFieldType()) {
                case BOOLEAN:
                    return cursor.getLong(index) != 0;
                case BYTE:
                    // Read as a long and narrowed, so a stored value outside the byte range wraps;
                    // e.g. 300 becomes 44.
                    return (byte) cursor.getLong(index);
                case SHORT:
                    return cursor.getShort(index);
                case INTEGER:
                    return cursor.getInt(index);
                case LONG:
                    return cursor.getLong(index);
                case FLOAT:
                    return cursor.getFloat(index);
                case DOUBLE:
                    return cursor.getDouble(index);
                case NUMBER:
                    // NUMBER keeps the stored kind: a REAL gives a Double, anything else a Long.
                    return cursor.getType(index) == Cursor.FIELD_TYPE_FLOAT ? (Number) cursor.getDouble(index) : (Number) cursor.getLong(index);
                case STRING:
                    return cursor.getString(index);
                default:
                    // Any other field type gets a byte array for a blob and text for everything
                    // else.
                    return cursor.getType(index) == Cursor.FIELD_TYPE_BLOB ? cursor.getBlob(index) : cursor.getString(index);
            }
        }

        public static Object readAs(Cursor cursor, int index, Class databaseClass) {
            if (Long.class.equals(databaseClass)) {
                return cursor.getLong(index);
            } else if (Integer.class.equals(databaseClass)) {
                return cursor.getInt(index);
            } else if (Short.class.equals(databaseClass)) {
                return cursor.getShort(index);
            } else if (Byte.class.equals(databaseClass)) {
                // Reads an int and narrows it, so values outside -128 to 127 wrap.
                return (byte) cursor.getInt(index);
            } else if (Boolean.class.equals(databaseClass)) {
                return cursor.getLong(index) != 0;
            } else if (Double.class.equals(databaseClass)) {
                return cursor.getDouble(index);
            } else if (Float.class.equals(databaseClass)) {
                return cursor.getFloat(index);
            } else if (String.class.equals(databaseClass)) {
                return cursor.getString(index);
            } else if (byte[].class.equals(databaseClass)) {
                return cursor.getBlob(index);
            }
            // When the database class is none of the above, e.g. Object, the value is read by its
            // stored type: integers as Long, reals as Double, blobs as byte arrays, text as
            // String.
            switch (cursor.getType(index)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    return cursor.getLong(index);
                case Cursor.FIELD_TYPE_FLOAT:
                    return cursor.getDouble(index);
                case Cursor.FIELD_TYPE_BLOB:
                    return cursor.getBlob(index);
                default:
                    return cursor.getString(index);
            }
        }
    }
}
