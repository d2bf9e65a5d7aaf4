// Stand-in for com.pelrorio.adman.view.core.AdmanViewBundle (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.pelrorio.adman.view.AdmanViewBind;
import com.pelrorio.adman.view.AdmanViewType;
import com.pelrorio.adman.view.IAdmanViewBundle;

import java.util.HashMap;
import java.util.Map;

/** An inflated ad layout: its root is the CONTAINER, the other roles are found by view id. */
public class AdmanViewBundle implements IAdmanViewBundle {
    private final Map<AdmanViewType<?>, View> views = new HashMap<>();

    /**
     * Inflates the layout and looks up each role's view id in it; roles whose view is missing
     * are left out. Null when there is no activity.
     */
    public static AdmanViewBundle fromLayout(Activity activity, int layoutId, Map<? extends AdmanViewType, Integer> bindings) {
        if (activity == null) {
            return null;
        }
        View root = LayoutInflater.from(activity).inflate(layoutId, null, false);
        AdmanViewBundle bundle = new AdmanViewBundle();
        bundle.views.put(AdmanViewType.CONTAINER, root);
        for (Map.Entry<? extends AdmanViewType, Integer> entry : bindings.entrySet()) {
            View view = root.findViewById(entry.getValue());
            if (view != null) {
                bundle.views.put(entry.getKey(), view);
            }
        }
        return bundle;
    }

    @Override
    public boolean contains(AdmanViewType<?> type) {
        return views.containsKey(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T get(AdmanViewType<T> type) {
        return (T) views.get(type);
    }

    @Override
    public AdmanViewBind getById(int id) {
        for (Map.Entry<AdmanViewType<?>, View> entry : views.entrySet()) {
            if (entry.getValue().getId() == id && id != View.NO_ID) {
                return new AdmanViewBind(entry.getKey(), entry.getValue());
            }
        }
        return null;
    }
}
