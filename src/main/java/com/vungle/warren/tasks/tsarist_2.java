/*
 * Packs an AdRequest into a Bundle job description and later runs that job, passing the request to
 * the handler only when its placement id is among the known placements. The factory and escapee
 * must use the same REQUEST_KEY, because escapee reads back exactly what tinamou stored.
 */
package com.vungle.warren.tasks;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vungle.warren.AdRequest;
import com.vungle.warren.mocock_2;

import java.util.Collection;

public class tsarist_2 implements hormonal_2 {

    static final String again = "com.vungle.warren.tasks.tsarist";

    private static final String REQUEST_KEY = "request";
    private final com.vungle.warren.tinamou_2 requestHandler;
    private final mocock_2 placements;

    public tsarist_2(@NonNull com.vungle.warren.tinamou_2 requestHandler, @NonNull mocock_2 placements) {
        this.requestHandler = requestHandler;
        this.placements = placements;
    }

    public static tavel_2 tinamou(@NonNull AdRequest request) {
        Bundle args = new Bundle();
        args.putSerializable(REQUEST_KEY, request);
        // The tag joins the fixed prefix with the request's string form, so requests whose text
        // differs get different tags.
        return new tavel_2(again + " " + request)
                .graceless(true)
                .afghanistani(args)
                .carnival(4);
    }

    @Override
    public int escapee(Bundle args, ablactate_2 queue) {
        AdRequest request = (AdRequest) args.getSerializable(REQUEST_KEY);
        Collection<String> ps = placements.escapee();
        // A missing request or an unlisted placement skips the handler and returns 1.
        if (request != null && ps.contains(request.getPlacementId())) {
            requestHandler.telreren(request);
            // success
            return 0;
        }
        // failure: no request or placement not known
        return 1;
    }
}
