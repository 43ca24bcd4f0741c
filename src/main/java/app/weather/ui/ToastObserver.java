/*
 * Shows each emitted string as a long toast using the fragment's context. Values that arrive while
 * the fragment has no context, such as when it is detached, are dropped.
 */
package app.weather.ui;

import android.content.Context;
import android.widget.Toast;

public final class ToastObserver<T> implements androidx.lifecycle.Observer {
   public final TodayFragment fragment;

   public ToastObserver(TodayFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      String message = (String)value;
      Context context = this.fragment.getContext();
      if (context != null) {
         Toast.makeText(context, message, Toast.LENGTH_LONG).show();
      }

   }
}
