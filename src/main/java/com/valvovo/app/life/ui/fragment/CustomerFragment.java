package com.valvovo.app.life.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvovo.app.life.base.BaseFragment;

import app.ui.binding.CustomerFragmentBinding;

/**
 * Customer tab (the third tab of MainActivity). Its layout fragment_customer has no views that the
 * code reads.
 */
public class CustomerFragment extends BaseFragment {

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return CustomerFragmentBinding.inflate(inflater, container, false).getRoot();
    }
}
