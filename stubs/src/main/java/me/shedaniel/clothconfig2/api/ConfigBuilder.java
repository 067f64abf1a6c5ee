// Stand-in for Cloth Config's ConfigBuilder: builds a settings screen that holds its categories and
// entries; saving it hands each entry's value to its save consumer, then runs the saving runnable.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Unlike Cloth Config, build returns a Screen that draws nothing and only holds the categories;
 * calling save runs every entry's save consumer, then the saving runnable.
 */
public class ConfigBuilder {
    private final Screen screen = new Screen();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        screen.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        screen.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        screen.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public Category getOrCreateCategory(class_2561 name) {
        return screen.categories.computeIfAbsent(name.getString(), key -> new Category());
    }

    public class_437 build() {
        return screen;
    }

    public static class Category {
        public final List<ConfigEntryBuilder.Entry<?>> entries = new ArrayList<>();

        public Category addEntry(ConfigEntryBuilder.Entry<?> entry) {
            entries.add(entry);
            return this;
        }
    }

    public static class Screen extends class_437 {
        public class_437 parent;
        public class_2561 title;
        public final Map<String, Category> categories = new LinkedHashMap<>();
        private Runnable savingRunnable;

        public void save() {
            categories.values().forEach(category -> category.entries.forEach(ConfigEntryBuilder.Entry::save));
            if (savingRunnable != null) {
                savingRunnable.run();
            }
        }
    }
}
