package app.auth.json;

import com.google.gson.JsonParseException;

import i.n.d.a0;
import i.n.d.k_2;
import i.n.d.y;
import i.n.d.z;

import java.io.IOException;
import java.lang.reflect.Field;

public class RequiredFieldAdapterFactory implements a0 {
    @Override
    public <T> z<T> a(k_2 gson, i.n.d.d0.a<T> type) {
        final z<T> delegate = gson.i(this, type);

        z<T> adapter = new z<T>() {
            @Override
            public T a(i.n.d.e0.a jsonIn) throws IOException {
                T token = delegate.a(jsonIn);
                // A null result from the delegate throws NullPointerException here before any
                // field is checked.
                Class<?> raw = token.getClass();
                // Only fields declared on the runtime class are checked; annotated fields in
                // superclasses are skipped.
                Field[] fields = raw.getDeclaredFields();
                for (Field field : fields) {
                    RequiredField required = field.getAnnotation(RequiredField.class);
                    if (required != null) {
                        try {
                            // Needed so private annotated fields can be read.
                            field.setAccessible(true);
                            Object o = field.get(token);
                            if (o == null) {
                                throw new JsonParseException(String.format("Missing required attribute %s", field.getName()));
                            }
                        } catch (IllegalAccessException e) {
                            // Access failures are reported with the same message as a null value.
                            throw new JsonParseException(String.format("Missing required attribute %s", field.getName()));
                        }
                    }
                }

                return token;
            }

            @Override
            public void b(i.n.d.e0.c_2 jsonOut, T value) throws IOException {
                // Writing applies no required-field check.
                delegate.b(jsonOut, value);
            }
        };

        return new y(adapter);
    }
}
