/*
 * Gives fragments a shared lifecycle skeleton. onCreateView walks a chain of overridable hooks
 * that ends in inflateContentView. onViewCreated binds the views and then calls four init hooks in
 * a fixed order. Event-bus registration is tied to onCreate and onDestroy. A subclass overrides
 * only the hooks it needs, because every default does nothing or returns null or false.
 */
package com.valvovo.app.life.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import event.BusEvent;
import event.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments. The content view comes from whichever inflate hook a subclass
 * overrides (or from onCreateView itself). Once the view exists it is bound with ButterKnife and
 * the init hooks run. A fragment whose isEventBusEnabled or isEventEnabled returns true is
 * registered on the event bus from onCreate to onDestroy and gets each BusEvent in its handler.
 */
public class BaseFragment extends Fragment {

    public Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored so that subclasses can use the host context from onAttach onward.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either flag turns registration on. The same test runs in onDestroy, so both flags have
        // to return the same values there for register and unregister to pair up.
        if (isEventBusEnabled() || isEventEnabled()) EventBusUtil.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each hook calls the next one: createContentView, then createView, then inflateView, then
        // inflateContentView. Overriding any hook replaces every hook below it in the chain.
        return createContentView(inflater, container, savedInstanceState);
    }

    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState);
    }

    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateContentView(inflater, container, savedInstanceState);
    }

    public View inflateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null view means the fragment has no UI, so onViewCreated never runs and nothing is
        // bound or initialised.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs first, so the init hooks already see the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initViews();
        initData();
        initListeners();
    }

    public void initView() {}

    public void initViews() {}

    public void initData() {}

    public void initListeners() {}

    public boolean isEventBusEnabled() {
        return false;
    }

    public boolean isEventEnabled() {
        return false;
    }

    /**
     * Delivered on the main thread, so the handlers may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BusEvent event) {
        if (event != null) {
            onBusEvent(event);
            // All three handlers receive every non-null event, in this order. Any filtering by
            // event content is up to the subclass.
            onEventMessage(event);
            onRefreshEvent(event);
        }
    }

    public void onBusEvent(BusEvent event) {}

    public void onEventMessage(BusEvent event) {}

    public void onRefreshEvent(BusEvent event) {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here because the fragment can outlive its view, for example on the back stack,
        // and a new view is bound again in onViewCreated.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onDestroy() {
        if (isEventBusEnabled() || isEventEnabled()) EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
