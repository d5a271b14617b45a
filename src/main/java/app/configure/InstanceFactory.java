package app.configure;

import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

public final class InstanceFactory {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    /**
     * Instantiates the named class through its no-arg constructor; null when the name is blank or creation fails.
     */
    @Nullable
    public final Object createInstance(@Nullable String className) {
        boolean blank = className == null || StringsKt.isBlank(className);
        if (blank) return null;
        Object instance = null;
        try {
            // Needs a no-arg constructor. Exceptions such as a missing class or a throwing
            // constructor are printed and give null, while Errors still propagate.
            instance = Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }
}
