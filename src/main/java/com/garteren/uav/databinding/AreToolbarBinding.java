/*
 * Binds the are_toolbar layout: twenty-three ImageView buttons, a ColorPickerView palette and a
 * LinearLayout emoji panel, all resolved by ID into final public fields. Unlike the other bindings
 * here, the root is not a view taken from the layout. It is the container the layout is inflated
 * into, so inflate requires a parent and getRoot returns that parent. bind checks all twenty-five
 * children in a fixed alphabetical order and throws on the first missing one. Callers then read
 * the fields directly.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.edit.chinalwb.are.colorpicker.ColorPickerView;

public final class AreToolbarBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the toolbar was inflated into or bound
   * from, not a specific layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rteAlignCenter;

  @NonNull
  public final ImageView rteAlignLeft;

  @NonNull
  public final ImageView rteAlignRight;

  @NonNull
  public final ImageView rteBackground;

  @NonNull
  public final ImageView rteBold;

  /**
   * The one child whose type comes from the app's own color picker package rather than
   * android.widget. It is resolved the same way as the buttons.
   */
  @NonNull
  public final ColorPickerView rteColorPalette;

  @NonNull
  public final ImageView rteEmoji;

  @NonNull
  public final LinearLayout rteEmojiPanel;

  @NonNull
  public final ImageView rteFontColor;

  @NonNull
  public final ImageView rteFontface;

  @NonNull
  public final ImageView rteFontsize;

  @NonNull
  public final ImageView rteHr;

  @NonNull
  public final ImageView rteIndentLeft;

  @NonNull
  public final ImageView rteIndentRight;

  @NonNull
  public final ImageView rteInsertImage;

  @NonNull
  public final ImageView rteInsertVideo;

  @NonNull
  public final ImageView rteItalic;

  @NonNull
  public final ImageView rteLink;

  @NonNull
  public final ImageView rteListBullet;

  @NonNull
  public final ImageView rteListNumber;

  @NonNull
  public final ImageView rteQuote;

  @NonNull
  public final ImageView rteStrikethrough;

  @NonNull
  public final ImageView rteSubscript;

  @NonNull
  public final ImageView rteSuperscript;

  @NonNull
  public final ImageView rteUnderline;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private AreToolbarBinding(@NonNull View rootView, @NonNull ImageView rteAlignCenter,
      @NonNull ImageView rteAlignLeft, @NonNull ImageView rteAlignRight,
      @NonNull ImageView rteBackground, @NonNull ImageView rteBold,
      @NonNull ColorPickerView rteColorPalette, @NonNull ImageView rteEmoji,
      @NonNull LinearLayout rteEmojiPanel, @NonNull ImageView rteFontColor,
      @NonNull ImageView rteFontface, @NonNull ImageView rteFontsize, @NonNull ImageView rteHr,
      @NonNull ImageView rteIndentLeft, @NonNull ImageView rteIndentRight,
      @NonNull ImageView rteInsertImage, @NonNull ImageView rteInsertVideo,
      @NonNull ImageView rteItalic, @NonNull ImageView rteLink, @NonNull ImageView rteListBullet,
      @NonNull ImageView rteListNumber, @NonNull ImageView rteQuote,
      @NonNull ImageView rteStrikethrough, @NonNull ImageView rteSubscript,
      @NonNull ImageView rteSuperscript, @NonNull ImageView rteUnderline) {
    this.rootView = rootView;
    this.rteAlignCenter = rteAlignCenter;
    this.rteAlignLeft = rteAlignLeft;
    this.rteAlignRight = rteAlignRight;
    this.rteBackground = rteBackground;
    this.rteBold = rteBold;
    this.rteColorPalette = rteColorPalette;
    this.rteEmoji = rteEmoji;
    this.rteEmojiPanel = rteEmojiPanel;
    this.rteFontColor = rteFontColor;
    this.rteFontface = rteFontface;
    this.rteFontsize = rteFontsize;
    this.rteHr = rteHr;
    this.rteIndentLeft = rteIndentLeft;
    this.rteIndentRight = rteIndentRight;
    this.rteInsertImage = rteInsertImage;
    this.rteInsertVideo = rteInsertVideo;
    this.rteItalic = rteItalic;
    this.rteLink = rteLink;
    this.rteListBullet = rteListBullet;
    this.rteListNumber = rteListNumber;
    this.rteQuote = rteQuote;
    this.rteStrikethrough = rteStrikethrough;
    this.rteSubscript = rteSubscript;
    this.rteSuperscript = rteSuperscript;
    this.rteUnderline = rteUnderline;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent when the binding came from inflate, or whichever view was handed to bind.
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag: the layout's views always go into
   * parent. A null parent is therefore rejected up front with a NullPointerException whose message
   * is parent.
   */
  @NonNull
  public static AreToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent. bind then
    // searches from parent, so any views already inside parent are part of that search too.
    inflater.inflate(R.layout.are_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static AreToolbarBinding bind(@NonNull View rootView) {
    // id tracks the ID of the lookup in progress; a missing view ends the chain, and none of the
    // later lookups run. Example: if rteLink is absent, the seventeen lookups before it succeed,
    // id is left at R.id.rteLink, and the message names that entry.
    int id;
    missingId: {
      id = R.id.rteAlignCenter;
      ImageView rteAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (rteAlignCenter == null) {
        break missingId;
      }

      id = R.id.rteAlignLeft;
      ImageView rteAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (rteAlignLeft == null) {
        break missingId;
      }

      id = R.id.rteAlignRight;
      ImageView rteAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (rteAlignRight == null) {
        break missingId;
      }

      id = R.id.rteBackground;
      ImageView rteBackground = ViewBindings.findChildViewById(rootView, id);
      if (rteBackground == null) {
        break missingId;
      }

      id = R.id.rteBold;
      ImageView rteBold = ViewBindings.findChildViewById(rootView, id);
      if (rteBold == null) {
        break missingId;
      }

      id = R.id.rteColorPalette;
      // findChildViewById is generic, so the cast to ColorPickerView happens at this assignment. A
      // view with this ID but a different class fails with ClassCastException rather than the
      // missing-view message.
      ColorPickerView rteColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (rteColorPalette == null) {
        break missingId;
      }

      id = R.id.rteEmoji;
      ImageView rteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rteEmoji == null) {
        break missingId;
      }

      id = R.id.rteEmojiPanel;
      // The emoji panel is a container, not a button, yet it goes through the same required
      // lookup: without it, no binding is created.
      LinearLayout rteEmojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (rteEmojiPanel == null) {
        break missingId;
      }

      id = R.id.rteFontColor;
      ImageView rteFontColor = ViewBindings.findChildViewById(rootView, id);
      if (rteFontColor == null) {
        break missingId;
      }

      id = R.id.rteFontface;
      ImageView rteFontface = ViewBindings.findChildViewById(rootView, id);
      if (rteFontface == null) {
        break missingId;
      }

      id = R.id.rteFontsize;
      ImageView rteFontsize = ViewBindings.findChildViewById(rootView, id);
      if (rteFontsize == null) {
        break missingId;
      }

      id = R.id.rteHr;
      ImageView rteHr = ViewBindings.findChildViewById(rootView, id);
      if (rteHr == null) {
        break missingId;
      }

      id = R.id.rteIndentLeft;
      ImageView rteIndentLeft = ViewBindings.findChildViewById(rootView, id);
      if (rteIndentLeft == null) {
        break missingId;
      }

      id = R.id.rteIndentRight;
      ImageView rteIndentRight = ViewBindings.findChildViewById(rootView, id);
      if (rteIndentRight == null) {
        break missingId;
      }

      id = R.id.rteInsertImage;
      ImageView rteInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (rteInsertImage == null) {
        break missingId;
      }

      id = R.id.rteInsertVideo;
      ImageView rteInsertVideo = ViewBindings.findChildViewById(rootView, id);
      if (rteInsertVideo == null) {
        break missingId;
      }

      id = R.id.rteItalic;
      ImageView rteItalic = ViewBindings.findChildViewById(rootView, id);
      if (rteItalic == null) {
        break missingId;
      }

      id = R.id.rteLink;
      ImageView rteLink = ViewBindings.findChildViewById(rootView, id);
      if (rteLink == null) {
        break missingId;
      }

      id = R.id.rteListBullet;
      ImageView rteListBullet = ViewBindings.findChildViewById(rootView, id);
      if (rteListBullet == null) {
        break missingId;
      }

      id = R.id.rteListNumber;
      ImageView rteListNumber = ViewBindings.findChildViewById(rootView, id);
      if (rteListNumber == null) {
        break missingId;
      }

      id = R.id.rteQuote;
      ImageView rteQuote = ViewBindings.findChildViewById(rootView, id);
      if (rteQuote == null) {
        break missingId;
      }

      id = R.id.rteStrikethrough;
      ImageView rteStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (rteStrikethrough == null) {
        break missingId;
      }

      id = R.id.rteSubscript;
      ImageView rteSubscript = ViewBindings.findChildViewById(rootView, id);
      if (rteSubscript == null) {
        break missingId;
      }

      id = R.id.rteSuperscript;
      ImageView rteSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (rteSuperscript == null) {
        break missingId;
      }

      id = R.id.rteUnderline;
      ImageView rteUnderline = ViewBindings.findChildViewById(rootView, id);
      if (rteUnderline == null) {
        break missingId;
      }

      // rootView is passed uncast because the field is a plain View. bind therefore accepts any
      // root that contains all twenty-five IDs, including a parent used with inflate.
      return new AreToolbarBinding(rootView, rteAlignCenter, rteAlignLeft, rteAlignRight,
          rteBackground, rteBold, rteColorPalette, rteEmoji, rteEmojiPanel, rteFontColor,
          rteFontface, rteFontsize, rteHr, rteIndentLeft, rteIndentRight, rteInsertImage,
          rteInsertVideo, rteItalic, rteLink, rteListBullet, rteListNumber, rteQuote, rteStrikethrough,
          rteSubscript, rteSuperscript, rteUnderline);
    }
    // Reached only by a break. getResourceName converts the stored ID into its package:type/entry
    // name, so the exception names the first missing toolbar view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
