package com.yj.cityservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Article editor: a column of text blocks and images in reading order. A fresh editor holds one
 * empty text block; an image is put in at the cursor of the text block being edited, which is
 * split there around it.
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout column;
    /**
     * Maps each image view to its path. buildEditData reads paths only from here, so every image
     * must be added through addImage.
     */
    private final Map<View, String> imagePaths = new HashMap<>();
    /**
     * The last text block that gained focus. It may have been removed since, so insertImage checks
     * its parent.
     */
    private EditText lastFocused;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The editor starts with one empty text block to type into.
        addText("", 0);
    }

    private EditText addText(String text, int index) {
        EditText et = new EditText(getContext());
        et.setBackground(null);
        et.setText(text);
        et.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus does not clear it, so an image goes where the user last typed even
            // after focus has moved elsewhere.
            if (hasFocus) lastFocused = (EditText) v;
        });
        column.addView(et, index);
        return et;
    }

    private void addImage(String path, int index) {
        ImageView iv = new ImageView(getContext());
        iv.setAdjustViewBounds(true);
        imagePaths.put(iv, path);
        column.addView(iv, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Glide.with(iv).load(path).into(iv);
    }

    /** Puts the image after the text before the cursor and the rest of that text in a new block after it. */
    public void insertImage(String imagePath) {
        View last = column.getChildAt(column.getChildCount() - 1);
        // The target is the last focused block if it is still in the editor, else the last block
        // if it is text, else a new empty block at the end.
        EditText et = lastFocused != null && lastFocused.getParent() == column ? lastFocused
                : last instanceof EditText ? (EditText) last : addText("", column.getChildCount());
        String text = et.getText().toString();
        // getSelectionStart is -1 when there is no selection. It is clamped to 0, so the whole
        // text then goes after the image.
        int cursor = Math.max(0, et.getSelectionStart());
        int index = column.indexOfChild(et);
        // Worked example: text "abcdef" with the cursor at 2 keeps "ab", then the image, then a
        // new block "cdef".
        et.setText(text.substring(0, cursor));
        addImage(imagePath, index + 1);
        // Focusing the new block makes it lastFocused, so the next image lands after this one.
        addText(text.substring(cursor), index + 2).requestFocus();
    }

    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            // Any child that is not an EditText is taken to be an image.
            View v = column.getChildAt(i);
            EditData data = new EditData();
            if (v instanceof EditText) {
                data.setType(1);
                data.setInputStr(((EditText) v).getText().toString());
            } else {
                data.setType(2);
                data.setImagePath(imagePaths.get(v));
            }
            list.add(data);
        }
        return list;
    }

    /** Replaces the content with the given blocks, in order. */
    public void setEditData(List<EditData> data) {
        // Old views, paths and the focus target are all dropped before rebuilding.
        column.removeAllViews();
        imagePaths.clear();
        lastFocused = null;
        // An empty list leaves no text block at all, and insertImage then adds one.
        for (EditData d : data) {
            if (d.getType() == 2) addImage(d.getImagePath(), column.getChildCount());
            else addText(d.getInputStr(), column.getChildCount());
        }
    }

    /** One block: type 1 is text (inputStr), type 2 an image (imagePath). */
    public static class EditData {
        private int type;
        private String inputStr;
        private String imagePath;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getInputStr() {
            return inputStr;
        }

        public void setInputStr(String inputStr) {
            this.inputStr = inputStr;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
