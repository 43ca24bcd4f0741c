package app.weather.ui;

import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewIds;
import app.weather.adapter.SettingAdapter;
import app.weather.adapter.SettingValueAdapter;
import app.weather.viewmodel.SettingsViewModel;

import b.s.a.l;

import com.bririlor.weatherlive.model.Setting;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

import unnamed.DividerDrawableProvider;

/**
 * Settings screen that reuses one RecyclerView for two modes: the list of settings, or the values
 * of a single setting. The header, back button and divider drawable change with the mode.
 */
public final class SettingsFragment extends b.l.a.h_2 {
   public static final f_2[] properties;
   public final c_2 settingsItems = kotlin.LazyKt.lazy(new SettingsItemsProvider(this));
   public final c_2 dividerItemDecoration = kotlin.LazyKt.lazy(new DividerDecorationProvider(this));
   public final c_2 settingsDividerDrawable = kotlin.LazyKt.lazy(new DividerDrawableProvider(1, this));
   public final c_2 settingValuesDividerDrawable = kotlin.LazyKt.lazy(new DividerDrawableProvider(0, this));
   /**
    * Built on first lookup and cleared in x(). It maps view ids to the views found under the
    * fragment's view.
    */
   public HashMap viewCache;
   public final c_2 settingsViewModel = kotlin.LazyKt.lazy(new SettingsViewModelProvider(this));

   /**
    * Returns null while there is no view to search, and nothing is cached then. A lookup that
    * finds nothing stores null, so the search runs again on the next call.
    */
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         View root = this.G;
         if (root == null) {
            return null;
         }

         View found = root.findViewById(id);
         view = found;
         this.viewCache.put(id, found);
      }

      return view;
   }

   /**
    * Detail mode: the back button is shown (0 is VISIBLE), the header shows the setting's name and
    * the list shows that setting's values.
    */
   public final void showSettingDetail(Setting setting) {
      ImageButton backButton = (ImageButton)this.findViewCached(ViewIds.backButton);
      Intrinsics.checkNotNullExpressionValue(backButton, "backButton");
      backButton.setVisibility(0);
      TextView headerTextView = (TextView)this.findViewCached(ViewIds.headerTextView);
      Intrinsics.checkNotNullExpressionValue(headerTextView, "headerTextView");
      headerTextView.setText((CharSequence)setting.getName());
      l decoration = this.getDividerItemDecoration();
      c_2 drawable = this.settingValuesDividerDrawable;
      f_2 property = properties[4];
      // This is the single decoration added in view setup. Switching modes hands it the other
      // inset drawable rather than adding a second decoration.
      decoration.a((InsetDrawable)drawable.getValue());
      RecyclerView recyclerView = (RecyclerView)this.findViewCached(ViewIds.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      recyclerView.setAdapter(new SettingValueAdapter(setting, new SettingSelectListener(setting)));
   }

   public static final void showSettingDetailFor(SettingsFragment fragment, Setting setting) {
      fragment.showSettingDetail(setting);
   }

   /**
    * Main mode, also reached from the back button: the back button is gone (8 is GONE) and the
    * header shows the settings title.
    */
   public final void showMainSettings() {
      ImageButton backButton = (ImageButton)this.findViewCached(ViewIds.backButton);
      Intrinsics.checkNotNullExpressionValue(backButton, "backButton");
      backButton.setVisibility(8);
      TextView headerTextView = (TextView)this.findViewCached(ViewIds.headerTextView);
      Intrinsics.checkNotNullExpressionValue(headerTextView, "headerTextView");
      headerTextView.setText((CharSequence)this.a(com.bririlor.weatherlive.free.R.string.settings));
      l decoration = this.getDividerItemDecoration();
      c_2 drawable = this.settingsDividerDrawable;
      f_2 property = properties[3];
      decoration.a((InsetDrawable)drawable.getValue());
      RecyclerView recyclerView = (RecyclerView)this.findViewCached(ViewIds.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      property = properties[1];
      // The item list is created once lazily, so each return to main mode shows the same
      // instances.
      recyclerView.setAdapter(new SettingAdapter((List)((e.g_2)this.settingsItems).a(), new SettingItemSelectListener(this)));
   }

   public static final void refreshMainSettings(SettingsFragment fragment) {
      fragment.showMainSettings();
   }

   public static final List getSettingsItems(SettingsFragment fragment) {
      c_2 lazy = fragment.settingsItems;
      f_2 property = properties[1];
      return (List)lazy.getValue();
   }

   public final l getDividerItemDecoration() {
      c_2 lazy = this.dividerItemDecoration;
      f_2 property = properties[2];
      return (l)lazy.getValue();
   }

   public static final SettingsViewModel getSettingsViewModel(SettingsFragment fragment) {
      c_2 lazy = fragment.settingsViewModel;
      f_2 property = properties[0];
      return (SettingsViewModel)lazy.getValue();
   }

   @Override
   public void x() {
      // Cached views belong to the layout being destroyed. Clearing them stops a recreated view
      // from being served stale views.
      this.E = true;
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (inflater == null) {
         Intrinsics.checkNotNullParameter(null, "inflater");
         throw null;
      }
      // attachToRoot is false; the fragment machinery adds the returned view to the container.
      View view = inflater.inflate(com.bririlor.weatherlive.free.R.layout.fragment_settings, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ttings, container, false)");
      return view;
   }

   @Override
   public void a(View view, Bundle savedInstanceState) {
      if (view == null) {
         Intrinsics.checkNotNullParameter(null, "view");
         throw null;
      }
      RecyclerView recyclerView = (RecyclerView)this.findViewCached(ViewIds.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      recyclerView.setNestedScrollingEnabled(false);
      ((RecyclerView)this.findViewCached(ViewIds.recyclerView)).a(this.getDividerItemDecoration());
      ((ImageButton)this.findViewCached(ViewIds.backButton)).setOnClickListener(new FragmentClickListener(this));
      // The screen always opens in main mode.
      this.showMainSettings();
   }

   static {
      // The slot order must match the indexes the getters read: 0 view model, 1 items, 2
      // decoration, 3 settings divider, 4 values divider.
      f_2[] props = new f_2[5];
      j_2 property = new j_2(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), "settingsViewModel", "getSettingsViewModel()Lcom/bririlor/weatherlive/state/SettingsViewModel;");
      kotlin.jvm.internal.Reflection.property1(property);
      props[0] = (f_2)property;
      property = new j_2(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), "settingsItems", "getSettingsItems()Ljava/util/List;");
      kotlin.jvm.internal.Reflection.property1(property);
      props[1] = (f_2)property;
      property = new j_2(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), "dividerItemDecoration", "getDividerItemDecoration()Landroidx/recyclerview/widget/DividerItemDecoration;");
      kotlin.jvm.internal.Reflection.property1(property);
      props[2] = (f_2)property;
      property = new j_2(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), "settingsDividerDrawable", "getSettingsDividerDrawable()Landroid/graphics/drawable/InsetDrawable;");
      kotlin.jvm.internal.Reflection.property1(property);
      props[3] = (f_2)property;
      property = new j_2(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), "settingValuesDividerDrawable", "getSettingValuesDividerDrawable()Landroid/graphics/drawable/InsetDrawable;");
      kotlin.jvm.internal.Reflection.property1(property);
      props[4] = (f_2)property;
      properties = props;
   }
}
