/*
 * Shows the settings screen as a single RecyclerView that switches between two modes: the list of
 * settings and the values of one chosen setting. The items, divider decoration, both divider
 * drawables and the view model are built lazily on first use and reused afterwards. onViewCreated
 * sets up the list and the back button, then enters main mode. Views are looked up through a cache
 * that onDestroyView empties. Static helpers give other classes access to the mode switches and
 * lazy values.
 */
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.bririlor.weatherlive.model.Setting;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

public final class SettingsFragment extends Fragment {
   public static final KProperty[] properties;
   /**
    * Each Lazy runs its factory on the first getValue() and returns that same value afterwards. As
    * a result, the list, decoration and drawables are shared across mode switches.
    */
   public final Lazy settingsItems = kotlin.LazyKt.lazy(new SettingsListFactory(this));
   public final Lazy dividerItemDecoration = kotlin.LazyKt.lazy(new DividerItemDecorationFactory(this));
   /**
    * Both divider providers use one class, and the first argument selects the drawable. Here 1 is
    * used for the main settings list and 0 below for the values list, as the two modes show.
    */
   public final Lazy settingsDividerDrawable = kotlin.LazyKt.lazy(new DividerDrawableProvider(1, this));
   public final Lazy settingValuesDividerDrawable = kotlin.LazyKt.lazy(new DividerDrawableProvider(0, this));
   /**
    * Built on first lookup and cleared in onDestroyView(). It maps view ids to the views found under the
    * fragment's view.
    */
   public HashMap viewCache;
   public final Lazy settingsViewModel = kotlin.LazyKt.lazy(new SettingsViewModelFactory(this));

   /**
    * Returns null while the fragment has no view, without caching anything. A later call, once the
    * view exists, still performs the lookup.
    */
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // Ids are boxed to Integer keys. A stored null from a failed lookup looks the same as a
      // miss, so such ids are searched again on every call.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Detail mode: the back button is shown, the header shows the setting's name and
    * the list shows that setting's values.
    */
   public final void showSettingDetail(Setting setting) {
      ImageButton backButton = (ImageButton)this.findViewCached(ViewIds.backButton);
      Intrinsics.checkNotNullExpressionValue(backButton, "backButton");
      backButton.setVisibility(View.VISIBLE);
      TextView headerTextView = (TextView)this.findViewCached(ViewIds.headerTextView);
      Intrinsics.checkNotNullExpressionValue(headerTextView, "headerTextView");
      headerTextView.setText(setting.getName());
      // The same decoration stays attached to the list and only its drawable is swapped, so
      // switching modes never adds a second decoration.
      DividerItemDecoration decoration = this.getDividerItemDecoration();
      decoration.setDrawable((InsetDrawable)this.settingValuesDividerDrawable.getValue());
      RecyclerView recyclerView = (RecyclerView)this.findViewCached(ViewIds.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      // A fresh adapter replaces the list contents on each switch. Its selection listener is given
      // the setting, not the fragment.
      recyclerView.setAdapter(new SettingValueAdapter(setting, new SettingSelectListener(setting)));
   }

   /**
    * Static wrapper that only forwards to showSettingDetail.
    */
   public static final void showSettingDetailFor(SettingsFragment fragment, Setting setting) {
      fragment.showSettingDetail(setting);
   }

   /**
    * Main mode, also reached from the back button: the back button is gone and the
    * header shows the settings title.
    */
   public final void showMainSettings() {
      ImageButton backButton = (ImageButton)this.findViewCached(ViewIds.backButton);
      Intrinsics.checkNotNullExpressionValue(backButton, "backButton");
      backButton.setVisibility(View.GONE);
      TextView headerTextView = (TextView)this.findViewCached(ViewIds.headerTextView);
      Intrinsics.checkNotNullExpressionValue(headerTextView, "headerTextView");
      headerTextView.setText(this.getString(com.bririlor.weatherlive.free.R.string.settings));
      DividerItemDecoration decoration = this.getDividerItemDecoration();
      decoration.setDrawable((InsetDrawable)this.settingsDividerDrawable.getValue());
      RecyclerView recyclerView = (RecyclerView)this.findViewCached(ViewIds.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      // The items come from the lazy field, so each return to main mode reuses the same List
      // instance, and only the adapter is new.
      recyclerView.setAdapter(new SettingAdapter((List)this.settingsItems.getValue(), new SettingItemSelectListener(this)));
   }

   /**
    * Forwards to showMainSettings, which rebuilds the main-mode adapter.
    */
   public static final void refreshMainSettings(SettingsFragment fragment) {
      fragment.showMainSettings();
   }

   /**
    * The first read builds the settings list.
    */
   public static final List getSettingsItems(SettingsFragment fragment) {
      return (List)fragment.settingsItems.getValue();
   }

   public final DividerItemDecoration getDividerItemDecoration() {
      return (DividerItemDecoration)this.dividerItemDecoration.getValue();
   }

   /**
    * The view model is created by its factory on the first call and returned from the cache
    * afterwards.
    */
   public static final SettingsViewModel getSettingsViewModel(SettingsFragment fragment) {
      return (SettingsViewModel)fragment.settingsViewModel.getValue();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cached views belong to the destroyed view hierarchy. Clearing the cache makes the next
      // lookup search the new view instead of returning stale ones.
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (inflater == null) {
         Intrinsics.checkNotNullParameter(null, "inflater");
         throw null;
      }
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(com.bririlor.weatherlive.free.R.layout.fragment_settings, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ttings, container, false)");
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if (view == null) {
         Intrinsics.checkNotNullParameter(null, "view");
         throw null;
      }
      // Lookups work here because getView() already returns the view inflated in onCreateView.
      RecyclerView recyclerView = (RecyclerView)this.findViewCached(ViewIds.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      // Keeps the list out of nested scrolling with its parents.
      recyclerView.setNestedScrollingEnabled(false);
      // The decoration is added once per created view; mode switches only change its drawable.
      recyclerView.addItemDecoration(this.getDividerItemDecoration());
      ((ImageButton)this.findViewCached(ViewIds.backButton)).setOnClickListener(new FragmentClickListener(this));
      // The screen always opens in main mode whenever its view is created.
      this.showMainSettings();
   }

   static {
      // One slot per lazy property: 0 view model, 1 items, 2 decoration, 3 settings divider, 4
      // values divider.
      KProperty[] props = new KProperty[5];
      // Each reference is built from the owning class, the property name and the getter's JVM
      // signature, then registered through Reflection.property1.
      PropertyReference1Impl property = new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), "settingsViewModel", "getSettingsViewModel()Lcom/bririlor/weatherlive/state/SettingsViewModel;");
      kotlin.jvm.internal.Reflection.property1(property);
      props[0] = property;
      property = new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), "settingsItems", "getSettingsItems()Ljava/util/List;");
      kotlin.jvm.internal.Reflection.property1(property);
      props[1] = property;
      property = new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), "dividerItemDecoration", "getDividerItemDecoration()Landroidx/recyclerview/widget/DividerItemDecoration;");
      kotlin.jvm.internal.Reflection.property1(property);
      props[2] = property;
      property = new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), "settingsDividerDrawable", "getSettingsDividerDrawable()Landroid/graphics/drawable/InsetDrawable;");
      kotlin.jvm.internal.Reflection.property1(property);
      props[3] = property;
      property = new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), "settingValuesDividerDrawable", "getSettingValuesDividerDrawable()Landroid/graphics/drawable/InsetDrawable;");
      kotlin.jvm.internal.Reflection.property1(property);
      props[4] = property;
      properties = props;
   }
}
