// Stand-in for LitePal 3.x (not served): the store behind LitePal, one SQLite table per model class, one column per field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Maps each model class to a table named after its lower-cased simple name, which table() creates
 * on first use with the columns chosen by columns(). save updates the row matching a positive id,
 * or else inserts a row and writes the new row id back into the model. find builds a fresh
 * instance for each row through the no-argument constructor and fills its fields by reflection.
 */
public final class Store {

    private static final String ID = "id";
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<String> tables = new HashSet<>();

    private Store() {
    }

    static synchronized void init(Context context) {
        Store.context = context.getApplicationContext();
        if (db != null) {
            db.close();
            db = null;
        }
        tables.clear();
    }

    static synchronized SQLiteDatabase db() {
        if (db == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return db;
    }

    public static synchronized boolean save(LitePalSupport model) {
        String table = table(model.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            Field idField = idField(model.getClass());
            long id = idField == null ? 0 : ((Number) idField.get(model)).longValue();
            if (id > 0 && db().update(table, values, ID + " = ?", new String[]{String.valueOf(id)}) > 0) {
                return true;
            }
            if (id > 0) {
                values.put(ID, id);
            }
            id = db().insert(table, null, values);
            if (id > 0 && idField != null) {
                setNumber(idField, model, id);
            }
            return id > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized <T> List<T> find(Class<T> type, String[] conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db().query(table(type), null, where, args, null, null, ID)) {
            while (cursor.moveToNext()) {
                T model = type.getDeclaredConstructor().newInstance();
                Field idField = idField(type);
                if (idField != null) {
                    setNumber(idField, model, cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
                }
                for (Field field : columns(type)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> t = field.getType();
                    if (t == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (t == boolean.class || t == Boolean.class) {
                        field.set(model, cursor.getInt(index) != 0);
                    } else if (t == float.class || t == Float.class) {
                        field.set(model, cursor.getFloat(index));
                    } else if (t == double.class || t == Double.class) {
                        field.set(model, cursor.getDouble(index));
                    } else {
                        setNumber(field, model, cursor.getLong(index));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    static synchronized int delete(Class<?> type, long id) {
        return db().delete(table(type), ID + " = ?", new String[]{String.valueOf(id)});
    }

    /** The table of a model class, created on first use. */
    private static String table(Class<?> type) {
        String name = type.getSimpleName().toLowerCase(Locale.US);
        if (tables.add(name)) {
            // The table is created only if absent and is never altered, so fields added to a class
            // later get no column in an existing table, while LitePal builds tables from the
            // models listed in litepal.xml and upgrades them when the version rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                Class<?> t = field.getType();
                String sqlType = t == String.class ? "TEXT"
                        : t == float.class || t == Float.class || t == double.class || t == Double.class ? "REAL" : "INTEGER";
                sql.append(", ").append(field.getName()).append(' ').append(sqlType);
            }
            db().execSQL(sql.append(')').toString());
        }
        return name;
    }

    /** The stored fields: non-static, non-transient fields of primitive, boxed or String type, except id. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> t = field.getType();
                boolean simple = t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class;
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && simple
                        && !field.isSynthetic() && !field.getName().equals(ID)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(ID);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static void setNumber(Field field, Object model, long value) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class) {
            field.set(model, (int) value);
        } else if (t == short.class || t == Short.class) {
            field.set(model, (short) value);
        } else {
            field.set(model, value);
        }
    }
}
