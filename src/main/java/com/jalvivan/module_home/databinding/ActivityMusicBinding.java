/*
 * Abstract binding for activity_music that exposes the tvPlay TextView and holds the MusicActivity
 * variable used by click handling. inflate creates the view tree with its binding and bind
 * attaches one to an existing view of the same layout; setView on the subclass must be called for
 * clicks to reach the activity.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.MusicActivity;

public abstract class ActivityMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPlay;

  /**
   * Null until setView is called; clicks are ignored meanwhile.
   */
  @Bindable
  protected MusicActivity mView;

  protected ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlay = tvPlay;
  }

  public abstract void setView(@Nullable MusicActivity view);

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMusicBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an activity_music layout.
    return (ActivityMusicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_music);
  }
}
