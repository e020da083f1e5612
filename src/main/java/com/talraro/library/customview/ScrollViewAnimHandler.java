package com.talraro.library.customview;

import android.os.Handler;
import android.os.Message;

/**
 * Each timer tick moves offset 8 px toward one edge and stops the timer once settled.
 */
class ScrollViewAnimHandler extends Handler {
    final ScrollViewContainer container;

    ScrollViewAnimHandler(ScrollViewContainer container) {
        this.container = container;
    }

    @Override
    public void handleMessage(Message msg) {
        if (container.offset != 0) {
            // Phase 0 moves toward -maxOffset and ends on edge 1. Phase 1 moves toward 0 and ends
            // on edge 0. Phase 2 means settled.
            if (container.phase == 0) {
                container.offset -= 8;
                if (container.offset <= -container.maxOffset) {
                    container.offset = -container.maxOffset;
                    container.phase = 2;
                    container.edge = 1;
                }
            } else if (container.phase == 1) {
                container.offset += 8;
                if (container.offset >= 0) {
                    container.offset = 0;
                    container.phase = 2;
                    container.edge = 0;
                }
            } else {
                container.scrollTimer.stop();
            }

            // The listener hears only edge changes. lastEdge updates only when a listener exists.
            if (container.lastEdge != container.edge) {
                if (container.listener != null) {
                    container.lastEdge = container.edge;
                    container.listener.onStateChanged(container.lastEdge);
                }
            }
        } else {
            container.scrollTimer.stop();
        }

        // Requests layout on every tick so the new offset takes effect.
        container.requestLayout();
    }
}
