// Stand-in for Cloth Config's ConfigEntryBuilder: one generic entry, its own builder, serves all kinds.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.class_2561;

/**
 * Unlike Cloth Config, every start method returns the same Entry, whose build returns itself
 * rather than a GUI entry; values change only through setText, which parses text and clamps to any
 * slider bounds.
 */
public class ConfigEntryBuilder {
    public Entry<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new Entry<>(label, value, null, null);
    }

    public Entry<Integer> startIntSlider(class_2561 label, int value, int min, int max) {
        return new Entry<>(label, value, min, max);
    }

    public Entry<Float> startFloatField(class_2561 label, float value) {
        return new Entry<>(label, value, null, null);
    }

    public static class Entry<T extends Comparable<T>> {
        public final class_2561 label;
        public T value;
        public T defaultValue;
        private final T min;
        private final T max;
        private Consumer<T> saveConsumer;

        Entry(class_2561 label, T value, T min, T max) {
            this.label = label;
            this.min = min;
            this.max = max;
            this.value = value;
        }

        public Entry<T> setDefaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Entry<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Entry<T> build() {
            return this;
        }

        /** What a player types or slides to; a slider stops at its ends. */
        @SuppressWarnings("unchecked")
        public void setText(String text) {
            T typed = (T) (value instanceof Boolean ? Boolean.valueOf(text)
                : value instanceof Integer ? (Object) Integer.valueOf(text) : Float.valueOf(text));
            value = min != null && typed.compareTo(min) < 0 ? min : max != null && typed.compareTo(max) > 0 ? max : typed;
        }

        void save() {
            if (saveConsumer != null) {
                saveConsumer.accept(value);
            }
        }
    }
}
