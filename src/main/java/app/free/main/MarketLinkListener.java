/*
 * On click, opens the store details page for this app through a market URI built from the package
 * name. A free build's package name loses its ".free" suffix first.
 */
package app.free.main;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bririlor.weatherlive.free.FreeMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MarketLinkListener implements View.OnClickListener {
   public final FreeMainActivity activity;

   public MarketLinkListener(FreeMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      StringBuilder builder = (new StringBuilder()).append("market://details?id=");
      String packageName = this.activity.getPackageName();
      Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
      // Example: "x.y.free" becomes "x.y". A name without the suffix is used unchanged.
      if (packageName.endsWith(".free")) {
         packageName = packageName.substring(0, packageName.length() - ".free".length());
         Intrinsics.checkNotNullExpressionValue(packageName, "(this as java.lang.Strin…ing(startIndex, endIndex)");
      }

      builder.append(packageName);
      Uri uri = Uri.parse(builder.toString());
      Intent intent = new Intent("android.intent.action.VIEW", uri);

      // Any failure to start the activity, such as no app being able to handle the URI, is only
      // logged. The click then has no other effect.
      try {
         this.activity.startActivity(intent);
      } catch (Throwable error) {
         Log.e(FreeMainActivity.TAG, "no market", error);
      }

   }
}
