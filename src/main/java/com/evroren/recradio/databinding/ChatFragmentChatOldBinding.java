/*
 * Checks that an inflated chat screen layout contains each view it needs, and returns a binding
 * object once all of them are found. Both inflate overloads create the layout and pass its root to
 * bind. bind looks the views up one by one in a fixed order and fails on the first one that is
 * absent. The lookups only test for presence, and the returned instance keeps no references to the
 * views it found. The private constructor leaves bind as the only way to get an instance.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.R;
import com.miderio.circleview.CircleView;

import androidx.viewbinding.ViewBindings;

public final class ChatFragmentChatOldBinding {
    private ChatFragmentChatOldBinding() {
    }

    public static ChatFragmentChatOldBinding bind(View view) {
        // missingId is set before every lookup, so when a lookup returns null the exception names
        // the view that just failed. For example, if action and action_icon exist but cancel does
        // not, the message reports the cancel resource name and the later ids are never checked.
        int missingId = R.id.action;
        FrameLayout action = (FrameLayout) ViewBindings.findChildViewById(view, R.id.action);
        if (action != null) {
            missingId = R.id.action_icon;
            ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.action_icon);
            if (actionIcon != null) {
                missingId = R.id.cancel;
                LinearLayout cancel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cancel);
                if (cancel != null) {
                    missingId = R.id.edit;
                    EditText edit = (EditText) ViewBindings.findChildViewById(view, R.id.edit);
                    if (edit != null) {
                        missingId = R.id.header_back;
                        ImageView headerBack = (ImageView) ViewBindings.findChildViewById(view, R.id.header_back);
                        if (headerBack != null) {
                            missingId = R.id.header_info;
                            ImageView headerInfo = (ImageView) ViewBindings.findChildViewById(view, R.id.header_info);
                            if (headerInfo != null) {
                                missingId = R.id.record_icon;
                                CircleView recordIcon = (CircleView) ViewBindings.findChildViewById(view, R.id.record_icon);
                                if (recordIcon != null) {
                                    missingId = R.id.record_voice_status;
                                    RelativeLayout recordVoiceStatus = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.record_voice_status);
                                    if (recordVoiceStatus != null) {
                                        missingId = R.id.recycler;
                                        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                                        if (recycler != null) {
                                            missingId = R.id.time;
                                            TextView time = (TextView) ViewBindings.findChildViewById(view, R.id.time);
                                            if (time != null) {
                                                missingId = R.id.title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                if (title != null) {
                                                    missingId = R.id.toolbar_shadow;
                                                    // The shadow is typed as a plain View, so any widget
                                                    // class with this id passes the check.
                                                    View toolbarShadow = ViewBindings.findChildViewById(view, R.id.toolbar_shadow);
                                                    if (toolbarShadow != null) {
                                                        // The cast requires the root to be a RelativeLayout.
                                                        // Any other root type throws ClassCastException, and
                                                        // only after all the child checks have passed.
                                                        RelativeLayout layout = (RelativeLayout) view;
                                                        return new ChatFragmentChatOldBinding();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ChatFragmentChatOldBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ChatFragmentChatOldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates detached, so any attaching happens explicitly below. When attachToParent
        // is true, viewGroup must be non-null, otherwise addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.chat_fragment_chat_old, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
