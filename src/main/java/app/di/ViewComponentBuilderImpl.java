/*
 * Builder for view components that also offers keyboard helpers for the view it holds. build
 * requires a view to be set and returns a new empty component; hideKeyboard and focusAndShow act
 * on the stored view and do nothing when it is null.
 */
package app.di;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.internal.Preconditions;

public class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    public View view;

    // Serves both builder interfaces: the result is a view and a view-with-fragment component.
    @Override
    public ViewComponentImpl build() {
        // Throws IllegalStateException when no view was supplied through the constructor or
        // view(View).
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewComponentImpl();
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
        // getClass on a null view throws NullPointerException, so a null view is rejected here
        // rather than at build.
        view.getClass();
        this.view = view;
        return this;
    }

    public ViewComponentBuilderImpl(View view) {
        this.view = view;
    }

    public void hideKeyboard() {
        View view = this.view;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void focusAndShow() {
        View view = this.view;
        if (view == null) {
            return;
        }
        View target;
        // A text editor, or a view in the layout editor, takes focus itself; otherwise the focused
        // view in the same window is used, falling back to the content root.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            target = view;
        } else {
            target = view.getRootView().findFocus();
        }
        if (target == null) {
            target = view.getRootView().findViewById(android.R.id.content);
        }
        // The keyboard is requested only for a view whose window has focus.
        if (target == null || !target.hasWindowFocus()) {
            return;
        }
        final View shown = target;
        // The request is posted to the view's message queue, so it runs later on the UI thread
        // rather than inside this call.
        shown.post(() -> ((InputMethodManager) shown.getContext().getSystemService("input_method")).showSoftInput(shown, 0));
    }

    public ViewComponentBuilderImpl() {
    }
}
