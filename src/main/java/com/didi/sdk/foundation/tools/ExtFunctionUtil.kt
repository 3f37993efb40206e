/*
 * Shortcuts for ViewModelProvider lookups. Each builds a provider on an owner and returns the
 * ViewModel stored there for the class, so repeated calls on one owner return the same instance.
 * init runs on it at every call, not only when it is created. Fragment.getViewModel scopes to the
 * host activity, so fragments of one activity share it. requireActivity throws for a detached
 * fragment.
 */
package com.didi.sdk.foundation.tools

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The inflater of the application context, made on first use.
 */
val appLayoutInflater: LayoutInflater by lazy(ExtFunctionUtilLayoutInflater)

/**
 * The activity's ViewModel of this class, shared with its fragments; init runs on it at each call.
 */
fun <T : ViewModel> FragmentActivity.getViewModel(clazz: Class<T>, init: (T) -> Unit = ExtFunUtilKtViewModelLambda): T =
    ViewModelProvider(this).get(clazz).also(init)

/**
 * Same store as FragmentActivity.getViewModel, the activity itself; only the default init lambda
 * differs.
 */
fun <T : ViewModel> FragmentActivity.getSelfViewModel(clazz: Class<T>, init: (T) -> Unit = ExtFunUtilKtSelfViewModelLambda): T =
    ViewModelProvider(this).get(clazz).also(init)

/**
 * The ViewModel of this class kept by the fragment's activity.
 */
fun <T : ViewModel> Fragment.getViewModel(clazz: Class<T>, init: (T) -> Unit = ExtFunctionUtilViewModelLambda): T =
    ViewModelProvider(requireActivity()).get(clazz).also(init)

/**
 * The ViewModel of this class kept by the fragment itself.
 */
fun <T : ViewModel> Fragment.getSelfViewModel(clazz: Class<T>, init: (T) -> Unit = ExtFunctionUtilSelfViewModelLambda): T =
    ViewModelProvider(this).get(clazz).also(init)
