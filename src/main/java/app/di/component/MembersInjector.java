/*
 * inject walks the target's class chain, binds generic superclass type variables to their actual
 * arguments, and fills each @Inject field through provide. provide tries the activity component's
 * getters, AppComponent's static getters, AppComponent's Provider fields and the activity
 * component's Provider fields in that order, then falls back to construct, which calls provide
 * again for every constructor argument. Nothing is cached here, so each field and argument gets
 * whatever its source returns on that call.
 */
package app.di.component;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Does what the component's per-screen inject(...) methods did: sets every @Inject field of the target
 * (its class and superclasses). A field gets what the activity component or its parent provides for the
 * field's type (their getters, static getters and Provider fields); a type that nothing provides is built
 * with its @Inject (or widest public) constructor, each argument resolved the same way.
 */
final class MembersInjector {

    /**
     * Receiver for the no-argument getters and the Provider fields of the activity component.
     */
    private final AppComponent.ActivityComponentImpl component;
    private final AppComponent appComponent;

    MembersInjector(AppComponent.ActivityComponentImpl component, AppComponent appComponent) {
        this.component = component;
        this.appComponent = appComponent;
    }

    void inject(Object target) {
        Map<TypeVariable<?>, Type> typeArguments = new HashMap<>();
        // Runs from the concrete class upward and stops before Object, so a subclass's fields are
        // set before its superclass's.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            // Binds the superclass's type variables before that superclass is visited: for Screen
            // extends Base<HomeViewModel>, Base's T maps to HomeViewModel, so Base's @Inject T
            // field is provided as HomeViewModel.
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                TypeVariable<?>[] variables = ((Class<?>) parameterized.getRawType()).getTypeParameters();
                for (int i = 0; i < variables.length; i++) {
                    typeArguments.put(variables[i], resolve(parameterized.getActualTypeArguments()[i], typeArguments));
                }
            }
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        // Only the raw class of the resolved type is looked up, so type arguments
                        // such as the String in List<String> play no part.
                        field.set(target, provide(rawType(resolve(field.getGenericType(), typeArguments))));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("cannot inject " + field, e);
                    }
                }
            }
        }
    }

    /**
     * Follows variable-to-type links until it reaches a non-variable or a variable nothing binds,
     * which is returned unchanged.
     */
    private static Type resolve(Type type, Map<TypeVariable<?>, Type> typeArguments) {
        while (type instanceof TypeVariable && typeArguments.containsKey(type)) {
            type = typeArguments.get(type);
        }
        return type;
    }

    private static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof TypeVariable) {
            // An unbound variable falls back to its first bound, Object when it declares none;
            // wildcards and generic arrays reach the throw below.
            return rawType(((TypeVariable<?>) type).getBounds()[0]);
        }
        throw new IllegalStateException("cannot inject a " + type);
    }

    Object provide(Class<?> type) {
        try {
            // getMethods returns methods in no set order, so when two getters return types
            // assignable to the request, either may win; a getter returning a subtype also
            // satisfies a supertype request.
            for (Method method : AppComponent.ActivityComponentImpl.class.getMethods()) {
                if (method.getParameterCount() == 0 && method.getDeclaringClass() != Object.class
                        && type.isAssignableFrom(method.getReturnType())) {
                    return method.invoke(component);
                }
            }
            for (Method method : AppComponent.class.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0] == AppComponent.class && type.isAssignableFrom(method.getReturnType())) {
                    return method.invoke(null, appComponent);
                }
            }
            for (Field field : AppComponent.class.getFields()) {
                Type fieldType = field.getGenericType();
                if (fieldType instanceof ParameterizedType && ((ParameterizedType) fieldType).getRawType() == Provider.class
                        && type.isAssignableFrom(rawType(((ParameterizedType) fieldType).getActualTypeArguments()[0]))) {
                    return ((Provider<?>) field.get(appComponent)).get();
                }
            }
            // Unlike the earlier steps, this one calls get on every Provider field in turn until a
            // result is an instance of the type, so earlier providers build objects that are then
            // discarded.
            for (Field field : AppComponent.ActivityComponentImpl.class.getFields()) {
                Object value = field.get(component);
                if (value instanceof Provider) {
                    Object provided = ((Provider<?>) value).get();
                    if (type.isInstance(provided)) {
                        return provided;
                    }
                }
            }
            return construct(type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot provide " + type.getName(), e);
        }
    }

    private Object construct(Class<?> type) throws ReflectiveOperationException {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            throw new IllegalStateException("nothing provides " + type.getName());
        }
        Constructor<?> chosen = null;
        for (Constructor<?> constructor : type.getConstructors()) {
            if (constructor.isAnnotationPresent(Inject.class)) {
                chosen = constructor;
                break;
            }
            // Only public constructors are seen; the first @Inject one wins outright, otherwise
            // the one with the most parameters, the earlier one on a tie. For example, public A()
            // and public A(B b) yields A(B).
            if (chosen == null || constructor.getParameterCount() > chosen.getParameterCount()) {
                chosen = constructor;
            }
        }
        if (chosen == null) {
            throw new IllegalStateException(type.getName() + " has no public constructor");
        }
        Class<?>[] parameterTypes = chosen.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            // Arguments resolve by erased parameter class through provide, so a cycle between
            // constructors recurses until the stack overflows.
            arguments[i] = provide(parameterTypes[i]);
        }
        return chosen.newInstance(arguments);
    }
}
