// Stand-in for RongCloud IMKit's RongExtensionManager (no IM kit here): keeps the extension
// modules the app registers; each chat input bar (RongExtension) attaches to them.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager instance = new RongExtensionManager();
    /**
     * Starts empty; IMKit's manager already holds its default module once the kit is initialised.
     */
    private final List<DefaultExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return instance;
    }

    public void registerExtensionModule(DefaultExtensionModule module) {
        modules.add(module);
    }

    public List<DefaultExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }
}
