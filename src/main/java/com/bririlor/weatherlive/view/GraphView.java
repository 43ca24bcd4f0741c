/*
 * Draws temperatures as a smoothed line over a vertical gradient, with a temperature label above
 * each point. The width is set from outside through setContentWidth, which re-measures the view.
 * Points are spread evenly across that width, each in the centre of its own slot. Point spacing is
 * computed on size change from the data present then, while minimum, maximum and vertical scale
 * are recomputed on every draw. observeLayout hooks a listener to a RecyclerView's layout passes.
 */
package com.bririlor.weatherlive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.graph.layout.GraphLayoutListener;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.TemperatureScale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;
import java.util.List;

public final class GraphView extends View {
  /**
   * Recomputed in onDraw before toY uses it, together with yScale.
   */
  public int minValue;
  public int yScale;
  /**
   * Zero until a size change happens while data is set, and onDraw paints nothing while it is
   * zero.
   */
  public float pointSpacing;
  public List<Integer> data;
  public int contentWidth;
  public TemperatureScale temperatureScale;
  public final int labelOffsetY;
  public final float cornerRadius;
  public final Paint gradientPaint;
  public final Paint textPaint;
  public final Paint linePaint;
  public final Paint fillPaint;
  public final Paint edgePaint;
  public final Path linePath;
  public final Path fillPath;

  public final int getContentWidth() {
    return this.contentWidth;
  }

  public final List<Integer> getData() {
    return this.data;
  }

  public final TemperatureScale getTemperatureScale() {
    return this.temperatureScale;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measure specs are ignored: the width is contentWidth (0 until set) and the height comes from
    // a fixed dimension.
    this.setMeasuredDimension(this.contentWidth, this.getResources().getDimensionPixelSize(R.dimen.graph_height));
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    List<Integer> data = this.data;
    // For a width of 600 and six values the spacing is 100, so points sit at x = 50, 150, … 550.
    // setData only invalidates, so the spacing keeps whatever size the data had at the last size
    // change.
    this.pointSpacing = data != null?(float)w / data.size():0.0F;
    Paint paint = this.gradientPaint;
    // Rebuilt on each size change because it spans the new height, running from the parsed colour
    // at the top to white at the bottom and clamped beyond.
    paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, (float)h, Color.parseColor("#84ED94"), Color.WHITE, Shader.TileMode.CLAMP));
    paint.setDither(true);
  }

  public final void setContentWidth(int contentWidth) {
    this.contentWidth = contentWidth;
    // Triggers a new measure pass, so onMeasure applies the width and onSizeChanged recomputes the
    // spacing.
    this.requestLayout();
  }

  public final void setData(List<Integer> data) {
    this.data = data;
    this.invalidate();
  }

  public final void setTemperatureScale(TemperatureScale temperatureScale) {
    this.temperatureScale = temperatureScale;
    this.invalidate();
  }

  public final void observeLayout(RecyclerView recyclerView, Function1<? super Integer, Unit> onWidthChanged) {
    // The listener stays registered on the RecyclerView's tree observer, and a new one is added on
    // each call.
    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GraphLayoutListener(this, recyclerView, onWidthChanged));
  }

  // Maps a temperature to a y coordinate; the lowest value sits at 80% of the height.
  public final float toY(int value) {
    return (float)this.getHeight() * 0.8F - (value - this.minValue) * this.yScale;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing, not even the background, is painted until a spacing has been computed.
    if(this.pointSpacing == 0.0F) {
      return;
    }

    canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), this.gradientPaint);
    List<Integer> data = this.data;
    // An empty list draws no line: its spacing divides by zero, and it has no first point.
    if(data != null && !data.isEmpty()) {
      Iterator<Integer> iterator = data.iterator();
      Integer min = null;
      if(iterator.hasNext()) {
        min = iterator.next();
        while(iterator.hasNext()) {
          Integer value = iterator.next();
          if(min.compareTo(value) > 0) {
            min = value;
          }
        }
      }

      // The list is non-empty here, so both searches always find a value and the fallbacks are not
      // reached.
      this.minValue = min != null ? min.intValue() : 0;
      iterator = data.iterator();
      Integer max = null;
      if(iterator.hasNext()) {
        max = iterator.next();
        while(iterator.hasNext()) {
          Integer value = iterator.next();
          if(max.compareTo(value) < 0) {
            max = value;
          }
        }
      }

      int maxValue = max != null ? max.intValue() : 10;
      // The range takes 30% of the height: with a height of 300, min 10 and max 20, the scale is
      // 300 × 0.3 / 10 = 9, so 10 maps to y 240 and 20 to y 150. The result is truncated to an
      // int.
      this.yScale = (int)((double)this.getHeight() * 0.3D / (double)(maxValue - this.minValue));
      this.linePath.reset();
      // The path starts at the left edge and ends at the right edge at the first and last values,
      // so the line runs flat out to both sides.
      this.linePath.moveTo(0.0F, this.toY(data.get(0).intValue()));
      int index = 0;
      for(Integer value : data) {
        this.linePath.lineTo(this.pointSpacing / 2.0F + index * this.pointSpacing, this.toY(value.intValue()));
        index++;
      }

      this.linePath.lineTo((float)this.getWidth(), this.toY(CollectionsKt.last(data).intValue()));
      canvas.drawPath(this.linePath, this.linePaint);
      Path path = this.fillPath;
      path.set(this.linePath);
      // Closing the path across the top fills the area above the line white, so the gradient shows
      // only below it.
      path.lineTo((float)this.getWidth(), 0.0F);
      path.lineTo(0.0F, 0.0F);
      path.close();
      canvas.drawPath(this.fillPath, this.fillPaint);
      // White strips, cornerRadius wide, run from the top down to the line's end heights at both
      // edges.
      canvas.drawRect(0.0F, 0.0F, this.cornerRadius, this.toY(CollectionsKt.first(data).intValue()), this.edgePaint);
      canvas.drawRect((float)this.getWidth() - this.cornerRadius, 0.0F, (float)this.getWidth(), this.toY(CollectionsKt.last(data).intValue()), this.edgePaint);
      index = 0;
      for(Integer value : data) {
        int temperature = value.intValue();
        String label = this.temperatureScale.getDisplayValueWithDegree(temperature);
        // Centred on each point by the paint's alignment and raised by labelOffsetY above the
        // line.
        canvas.drawText(label, this.pointSpacing / 2.0F + index * this.pointSpacing, this.toY(temperature) - this.labelOffsetY, this.textPaint);
        index++;
      }
    }

  }

  public GraphView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The stored temperature_scale preference, or null when unset, is handed to the scale lookup.
    this.temperatureScale = TemperatureScale.Companion.get(PreferenceManager.getDefaultSharedPreferences(context).getString("temperature_scale", null));
    this.labelOffsetY = this.getResources().getDimensionPixelSize(R.dimen.graph_labels_dy);
    this.cornerRadius = (float)this.getResources().getDimensionPixelSize(R.dimen.graph_radius);
    this.gradientPaint = new Paint();
    Paint paint = new Paint();
    paint.setColor(Color.parseColor("#50B16E"));
    paint.setTextSize((float)this.getResources().getDimensionPixelSize(R.dimen.graph_text_size));
    paint.setTextAlign(Paint.Align.CENTER);
    this.textPaint = paint;
    paint = new Paint();
    paint.setColor(Color.parseColor("#50B16E"));
    paint.setStrokeWidth((float)this.getResources().getDimensionPixelSize(R.dimen.graph_stroke_width));
    paint.setStyle(Paint.Style.STROKE);
    paint.setPathEffect(new CornerPathEffect(this.cornerRadius));
    this.linePaint = paint;
    // Copying linePaint gives the fill the same corner effect, so its outline follows the smoothed
    // line.
    paint = new Paint(this.linePaint);
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    this.fillPaint = paint;
    paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    this.edgePaint = paint;
    this.linePath = new Path();
    this.fillPath = new Path();
    // Placeholder until the first draw computes the real scale.
    this.yScale = 1;
  }

  // Applies the default arguments selected by the mask bits.
  public GraphView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
  }

  public GraphView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public GraphView(Context context) {
    this(context, null, 0, 6, null);
  }

  public static void observeLayoutDefault(GraphView view, RecyclerView recyclerView, Function1 onWidthChanged, int mask) {
    // Mask bit 2 replaces the callback with null.
    view.observeLayout(recyclerView, (mask & 2) != 0 ? null : onWidthChanged);
  }
}
