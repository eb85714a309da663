/*
 * Wraps Gson's usual adapter for every type so that, after an object is read, each field on its
 * runtime class marked with RequiredField is checked, and a null value fails the parse with
 * JsonParseException. Writing goes straight to the delegate. getDelegateAdapter skips this factory
 * and returns the next adapter in line, so the wrapper does not call itself.
 */
package app.auth.json;

import com.google.gson.JsonParseException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

public class RequiredFieldAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);

        TypeAdapter<T> adapter = new TypeAdapter<T>() {
            @Override
            public T read(JsonReader jsonIn) throws IOException {
                T token = delegate.read(jsonIn);
                // Only fields declared directly on the runtime class are checked, not inherited
                // ones; primitive fields box to non-null values, so they always pass.
                Class<?> raw = token.getClass();
                Field[] fields = raw.getDeclaredFields();
                for (Field field : fields) {
                    RequiredField required = field.getAnnotation(RequiredField.class);
                    if (required != null) {
                        try {
                            field.setAccessible(true);
                            Object o = field.get(token);
                            if (o == null) {
                                throw new JsonParseException(String.format("Missing required attribute %s", field.getName()));
                            }
                        } catch (IllegalAccessException e) {
                            throw new JsonParseException(String.format("Missing required attribute %s", field.getName()));
                        }
                    }
                }

                return token;
            }

            @Override
            public void write(JsonWriter jsonOut, T value) throws IOException {
                delegate.write(jsonOut, value);
            }
        };

        // nullSafe handles JSON null before read runs, so a literal null never reaches
        // token.getClass().
        return adapter.nullSafe();
    }
}
