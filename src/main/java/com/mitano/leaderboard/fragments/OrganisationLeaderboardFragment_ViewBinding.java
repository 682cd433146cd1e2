/*
 * Connects the fragment's annotated fields to views found in its layout and sends clicks on four
 * views to the fragment's onClick. The constructor does the binding and keeps each clickable view
 * in a field so that unbind can remove its listener later. unbind clears the fragment fields and
 * the listeners, and a second call throws.
 */
package com.mitano.leaderboard.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class OrganisationLeaderboardFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value here means the bindings are already cleared.
     */
    private OrganisationLeaderboardFragment target;

    private View emailOrgDetailView;

    private View callOrgDetailView;

    private View leaveOrganisationView;

    private View joinOrganisationView;

    /**
     * Each required view lookup fails if its id is missing from the layout. The description string
     * names the field or method for that error message. The leave text view is both a bound field
     * and a click source.
     */
    public OrganisationLeaderboardFragment_ViewBinding(final OrganisationLeaderboardFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.leave_orgnisation_tv, "field 'leave_orgnisation_tv' and method 'onClick'");
        target.leave_orgnisation_tv = Utils.castView(view, R.id.leave_orgnisation_tv, "field 'leave_orgnisation_tv'", AppCompatTextView.class);
        leaveOrganisationView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not, for example, start the join screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
        target.rel_org = Utils.findRequiredViewAsType(source, R.id.rel_org, "field 'rel_org'", RelativeLayout.class);
        // The email, call and join views are only click sources and are not stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.email_org_detail, "method 'onClick'");
        emailOrgDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_org_detail, "method 'onClick'");
        callOrgDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_orgnisation_tv, "method 'onClick'");
        joinOrganisationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears the target first so that any repeated call hits the IllegalStateException. Removing
     * the listeners stops the views from calling onClick on a fragment whose view is gone.
     */
    @Override
    public void unbind() {
        OrganisationLeaderboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leave_orgnisation_tv = null;
        target.leader_recycler_view = null;
        target.rel_org = null;

        leaveOrganisationView.setOnClickListener(null);
        leaveOrganisationView = null;
        emailOrgDetailView.setOnClickListener(null);
        emailOrgDetailView = null;
        callOrgDetailView.setOnClickListener(null);
        callOrgDetailView = null;
        joinOrganisationView.setOnClickListener(null);
        joinOrganisationView = null;
    }
}
