// Stand-in for com.pelrorio.adman.view.generic.DefaultAdmanView (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view.generic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.EventType;
import com.pelrorio.adman.module.BaseAdmanModule;
import com.pelrorio.adman.view.AdmanLayoutType;
import com.pelrorio.adman.view.AdmanViewType;
import com.pelrorio.adman.view.IAdmanView;
import com.pelrorio.adman.view.IAdmanViewBundle;
import com.pelrorio.adman.view.ViewEvent;

import java.lang.ref.WeakReference;

/**
 * The banner view of audio ads: when an ad starts it lays the factory's layout over the
 * activity's content, and takes it away when the ad ends.
 */
public abstract class DefaultAdmanView extends BaseAdmanModule implements IAdmanView, AdmanEvent.Listener {
    public static final String ID = DefaultAdmanView.class.getSimpleName();

    private final WeakReference<Activity> activityRef;
    private ViewGroup target;
    private IAdmanViewBundle bundle;

    public DefaultAdmanView(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public EventType[] eventTypes() {
        return new EventType[]{AdmanEvent.TYPE};
    }

    @Override
    public void onAdmanEvent(AdmanEvent event) {
        switch (event.getType()) {
            case STARTED:
                show();
                break;
            case COMPLETED:
            case SKIPPED:
            case FAILED:
                close();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        Activity activity = activityRef.get();
        ViewGroup parent = getTarget();
        if (activity == null || parent == null || getView() != null) {
            return;
        }
        bundle = factory().build(AdmanLayoutType.PORTRAIT, activity);
        View view = getView();
        if (view != null) {
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (getAdman() != null) {
                getAdman().getDispatcher().dispatch(new ViewEvent(ViewEvent.Type.SHOW));
            }
        }
    }

    @Override
    public void close() {
        View view = getView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
            if (getAdman() != null) {
                getAdman().getDispatcher().dispatch(new ViewEvent(ViewEvent.Type.CLOSE));
            }
        }
        bundle = null;
    }

    @Override
    public void rebuild() {
        if (getView() != null) {
            close();
            show();
        }
    }

    @Override
    public View getView() {
        return bundle != null ? bundle.get(AdmanViewType.CONTAINER) : null;
    }

    @Override
    public ViewGroup getTarget() {
        if (target != null) {
            return target;
        }
        Activity activity = activityRef.get();
        return activity == null ? null : (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public void setTarget(ViewGroup target) {
        this.target = target;
    }

    @Override
    public void unbind() {
        close();
        super.unbind();
    }
}
