/*
 * Stand-in for LitePal 3.x (not served by any registry), written from the app's callers: the SQLite
 * side of LitePal and LitePalSupport.
 *
 * Each model class has a table named after its simple name, made on first use. The "id" column is
 * the autoincrement row id; a model field named id (int or long) holds it and is not stored as a
 * value of its own. Every other non-static field of the class and its superclasses below
 * LitePalSupport becomes a column of the same name, unless it has @Column(ignore = true) or a type
 * that is not stored: numbers, booleans (0/1), chars and Strings are stored, as are Lists and Sets
 * of those (as a JSON array text). @Column(index = true) adds an index.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ModelStore {

    private static final String DATABASE_NAME = "litepal.db";
    private static final String ID = "id";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private ModelStore() {
    }

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Rows of the class in id order, at most limit of them when limit is not null. */
    public static synchronized <T> List<T> query(Class<T> modelClass, String limit) {
        SQLiteDatabase db = open(modelClass);
        List<Field> fields = columns(modelClass);
        String[] names = new String[fields.size() + 1];
        names[0] = ID;
        for (int i = 0; i < fields.size(); i++) {
            names[i + 1] = fields.get(i).getName();
        }
        List<T> models = new ArrayList<>();
        Cursor cursor = db.query(quote(table(modelClass)), quoteAll(names), null, null, null, null, ID, limit);
        try {
            while (cursor.moveToNext()) {
                T model = instantiate(modelClass);
                setId((LitePalSupport) model, cursor.getLong(0));
                for (int i = 0; i < fields.size(); i++) {
                    if (!cursor.isNull(i + 1)) {
                        fields.get(i).set(model, read(cursor, i + 1, fields.get(i)));
                    }
                }
                models.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return models;
    }

    public static synchronized int delete(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = open(modelClass);
        return db.delete(quote(table(modelClass)), where(conditions), whereArgs(conditions));
    }

    static synchronized void save(LitePalSupport model) {
        SQLiteDatabase db = open(model.getClass());
        String table = quote(table(model.getClass()));
        ContentValues values = values(model);
        if (model.getRowId() > 0) {
            db.update(table, values, quote(ID) + " = " + model.getRowId(), null);
        } else {
            setId(model, db.insertOrThrow(table, quote(ID), values));
        }
    }

    static synchronized void saveOrUpdate(LitePalSupport model, String... conditions) {
        if (conditions.length == 0) {
            save(model);
            return;
        }
        SQLiteDatabase db = open(model.getClass());
        String table = quote(table(model.getClass()));
        List<Long> ids = new ArrayList<>();
        Cursor cursor = db.query(table, new String[]{quote(ID)}, where(conditions), whereArgs(conditions),
                null, null, ID);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        if (ids.isEmpty()) {
            save(model);
            return;
        }
        ContentValues values = values(model);
        for (long id : ids) {
            db.update(table, values, quote(ID) + " = " + id, null);
        }
        setId(model, ids.get(0));
    }

    // ---- database and tables ----

    private static SQLiteDatabase open(Class<?> modelClass) {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        if (createdTables.add(modelClass)) {
            createTable(modelClass);
        }
        return database;
    }

    private static void createTable(Class<?> modelClass) {
        String table = table(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        List<Field> fields = columns(modelClass);
        for (Field field : fields) {
            sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
        }
        database.execSQL(sql.append(')').toString());
        for (Field field : fields) {
            Column column = field.getAnnotation(Column.class);
            if (column != null && column.index()) {
                database.execSQL("CREATE INDEX IF NOT EXISTS " + quote(table + "_" + field.getName() + "_index")
                        + " ON " + quote(table) + " (" + quote(field.getName()) + ")");
            }
        }
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static String[] quoteAll(String[] names) {
        String[] quoted = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            quoted[i] = quote(names[i]);
        }
        return quoted;
    }

    private static String where(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    // ---- fields and values ----

    /** The stored fields of the class, id excluded. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = modelClass; type != LitePalSupport.class && type != Object.class;
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || isIdField(field)
                        || (column != null && column.ignore()) || !isStored(field)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isIdField(Field field) {
        Class<?> type = field.getType();
        return ID.equalsIgnoreCase(field.getName())
                && (type == long.class || type == Long.class || type == int.class || type == Integer.class);
    }

    private static boolean isStored(Field field) {
        if (isBasic(field.getType())) {
            return true;
        }
        return (field.getType() == List.class || field.getType() == ArrayList.class
                || field.getType() == Set.class || field.getType() == HashSet.class
                || field.getType() == LinkedHashSet.class)
                && isBasic(elementType(field));
    }

    private static boolean isBasic(Type type) {
        if (!(type instanceof Class)) {
            return false;
        }
        Class<?> c = (Class<?>) type;
        return (c.isPrimitive() && c != void.class) || c == String.class || c == Boolean.class
                || c == Character.class || c == Integer.class || c == Long.class || c == Short.class
                || c == Byte.class || c == Float.class || c == Double.class;
    }

    private static Type elementType(Field field) {
        Type type = field.getGenericType();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
    }

    private static String sqlType(Class<?> type) {
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class || !isBasic(type)) {
            return "TEXT";
        }
        return "INTEGER";
    }

    private static ContentValues values(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                String name = quote(field.getName());
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else if (value instanceof Collection) {
                    values.put(name, new JSONArray((Collection<?>) value).toString());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static Object read(Cursor cursor, int column, Field field) {
        Class<?> type = field.getType();
        if (isBasic(type)) {
            String sqlType = sqlType(type);
            Object value;
            if (sqlType.equals("TEXT")) {
                value = cursor.getString(column);
            } else if (sqlType.equals("REAL")) {
                value = cursor.getDouble(column);
            } else {
                value = cursor.getLong(column);
            }
            return convert(value, type);
        }
        Collection<Object> collection = List.class.isAssignableFrom(type) ? new ArrayList<>() : new LinkedHashSet<>();
        try {
            JSONArray array = new JSONArray(cursor.getString(column));
            for (int i = 0; i < array.length(); i++) {
                collection.add(array.isNull(i) ? null : convert(array.get(i), (Class<?>) elementType(field)));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return collection;
    }

    /** value is a String, a Boolean or a Number read from the database. */
    private static Object convert(Object value, Class<?> type) {
        if (type == String.class) {
            return value.toString();
        }
        if (type == char.class || type == Character.class) {
            return value.toString().charAt(0);
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? (Boolean) value : ((Number) value).longValue() != 0;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == short.class || type == Short.class) {
            return number.shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return number.doubleValue();
    }

    // ---- model instances ----

    private static <T> T instantiate(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("LitePal model " + modelClass.getName() + " needs a no-arg constructor", e);
        }
    }

    /** Records the row id on the model and in its id field, if it has one. */
    private static void setId(LitePalSupport model, long id) {
        model.setRowId(id);
        try {
            for (Class<?> type = model.getClass(); type != LitePalSupport.class && type != Object.class;
                    type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && isIdField(field)) {
                        field.setAccessible(true);
                        Class<?> fieldType = field.getType();
                        field.set(model, fieldType == int.class || fieldType == Integer.class ? (Object) (int) id : (Object) id);
                        return;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
