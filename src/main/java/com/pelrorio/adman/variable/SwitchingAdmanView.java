/*
 * Tracks named modules, each with a priority and a flag for whether it can take a VAST ad, and
 * gives each a NONE, TRUE or FALSE state. update walks the modules from highest to lowest
 * priority, marks the first suitable one TRUE and every later one FALSE. getState reads the result
 * and returns null for unknown names. add replaces any module of the same name with a fresh one in
 * state NONE, which stays NONE until update runs again.
 */
package com.pelrorio.adman.variable;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class SwitchingAdmanView {
    protected Map<String, ModuleView> modules;

    public SwitchingAdmanView() {
        this.modules = new HashMap<>();
    }

    /**
     * Builds a TreeMap ordered by descending priority. On a tie the comparator returns 1 instead
     * of 0, so modules with equal priority stay as separate entries instead of collapsing as
     * duplicate keys.
     */
    private static Map<String, ModuleView> sortByValues(final Map<String, ModuleView> map) {
        final Comparator<String> valueComparator = new Comparator<String>() {
            public int compare(String first, String second) {
                int result = ((ModuleView)map.get(second)).compareTo((ModuleView)map.get(first));
                if (result == 0) {
                    result = 1;
                }

                return result;
            }
        };
        Map<String, ModuleView> sorted = new TreeMap<String, ModuleView>(valueComparator);
        sorted.putAll(map);
        return sorted;
    }

    public void add(String name, int priority, boolean suitableVAST) {
        if (this.modules.containsKey(name)) {
            this.remove(name);
        }
        this.modules.put(name, new ModuleView(priority, suitableVAST));
    }

    public void clear() {
        this.modules.clear();
    }

    public SwitchingAdmanView.StateSuitableVAST getState(String name) {
        SwitchingAdmanView.StateSuitableVAST state;
        if (this.modules.containsKey(name)) {
            state = ((ModuleView)this.modules.get(name)).state;
        } else {
            state = null;
        }

        return state;
    }

    public void remove(String name) {
        this.modules.remove(name);
    }

    /**
     * Modules ranked above the first suitable one are all unsuitable and keep their previous
     * state. Example: A at priority 3 unsuitable, B at 2 suitable and C at 1 suitable leave A
     * unchanged, B TRUE and C FALSE.
     */
    public void update() {
        boolean found = false;
        Iterator<String> iterator = sortByValues(this.modules).keySet().iterator();

        while(iterator.hasNext()) {
            // Reads from the original HashMap; the sorted copy is used only for its key order.
            ModuleView module = this.modules.get(iterator.next());
            if (found) {
                module.state = StateSuitableVAST.FALSE;
            } else if (module.suitableVAST) {
                module.state = StateSuitableVAST.TRUE;
                found = true;
            }
        }

    }

    public static class ModuleView {
        public int priority;
        public SwitchingAdmanView.StateSuitableVAST state;
        public final boolean suitableVAST;

        public ModuleView(int priority, boolean suitableVAST) {
            this(priority, suitableVAST, SwitchingAdmanView.StateSuitableVAST.NONE);
        }

        public ModuleView(int priority, boolean suitableVAST, SwitchingAdmanView.StateSuitableVAST state) {
            this.priority = priority;
            this.suitableVAST = suitableVAST;
            this.state = state;
        }

        public int compareTo(SwitchingAdmanView.ModuleView other) {
            return Integer.compare(this.priority, other.priority);
        }
    }

    public static enum StateSuitableVAST {
        NONE,
        TRUE,
        FALSE;

        private StateSuitableVAST() {
        }
    }
}
