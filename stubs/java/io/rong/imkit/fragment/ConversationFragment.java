// Stand-in for RongCloud IMKit's ConversationFragment (no IM server here): the chat screen's body.
// No message arrives, so it shows only the input bar (RongExtension) for the target id that the
// activity's rong:// data URI names.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongExtension;

public class ConversationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        return new RongExtension(inflater.getContext(), uri == null ? null : uri.getQueryParameter("targetId"));
    }
}
