/*
 * Ties a value to an Android lifecycle: bind registers a holder as an observer on any
 * LifecycleOwner, and each lifecycle event is forwarded, with the stored value, to the matching
 * method of a LifeCycleCallback. Callers extend the abstract callback and override only the events
 * they need, since every method has an empty default body. When the context is not a
 * LifecycleOwner, bind returns an unregistered holder with no value or callback, so nothing is
 * ever forwarded.
 */
package com.melrania.eatcurry.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class LifeCycleHolder<T> implements LifecycleObserver {
    /**
     * Public and mutable; the callback receives whatever this holds at the moment an event fires,
     * so callers can change it after binding.
     */
    public T  value;
    private LifeCycleCallback<T> callback;
    
    private LifeCycleHolder(T t, LifeCycleCallback<T> callback) {
        this.value = t;
        this.callback = callback;
    }
    
    @SuppressWarnings("unchecked")
    public static <T> LifeCycleHolder<T> empty() {
        return new LifeCycleHolder(null, null);
    }
    
    /**
     * Returns a raw LifeCycleHolder; for example an Activity that is a LifecycleOwner is observed
     * at once, while a plain Context falls through to empty() and both the object and the callback
     * are dropped.
     */
    public static <T> LifeCycleHolder bind(Object context, T object, LifeCycleCallback<T> callback) {
        if (context instanceof LifecycleOwner) {
            LifeCycleHolder<T> holder = new LifeCycleHolder<>(object, callback);
            ((LifecycleOwner) context).getLifecycle().addObserver(holder);
            return holder;
        }
        return empty();
    }
    
    /**
     * ON_ANY matches every lifecycle event, so onAny2 runs alongside each of the specific
     * callbacks below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny() {
        if (callback != null) {
            callback.onAny2(value);
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (callback != null) {
            callback.onCreate2(value);
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (callback != null) {
            callback.onPause2(value);
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (callback != null) {
            callback.onResume2(value);
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (callback != null) {
            callback.onStart2(value);
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (callback != null) {
            callback.onStop2(value);
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (callback != null) {
            callback.onDestroy(value);
        }
    }
    
    public static abstract class LifeCycleCallback<T> {
        public void onCreate2(@Nullable T t) {
        
        }
        
        public void onResume2(@Nullable T t) {
        
        }
        
        public void onStart2(@Nullable T t) {
        
        }
        
        public void onPause2(@Nullable T t) {
        
        }
        
        public void onStop2(@Nullable T t) {
        
        }
        
        public void onDestroy(@Nullable T t) {
        
        }
        
        public void onAny2(@Nullable T t) {
        
        }
    }
}
