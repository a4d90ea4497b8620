/*
 * Runs myRun in rounds on one thread. run waits on the shared lock while suspend is set, calls
 * myRun, then sets suspend again. The next round then waits for setSuspend(false) or another start
 * call.
 */
package com.valvolio.yingchuang.view;

/**
 * Thread whose work, myRun, can be held back with setSuspend(true) and let go with
 * setSuspend(false). Each time myRun returns the thread suspends itself until it is let go again,
 * and start on a thread that is already running only lets it go.
 */
public abstract class MyThread extends Thread {

    /**
     * Lock that guards suspend and that the worker waits on.
     */
    private final Object control = new Object();
    /**
     * Starts false, so the first start runs myRun at once.
     */
    private boolean suspend = false;

    public void setSuspend(boolean suspend) {
        synchronized (control) {
            this.suspend = suspend;
            if (!suspend) {
                control.notifyAll();
            }
        }
    }

    public boolean isSuspend() {
        synchronized (control) {
            return suspend;
        }
    }

    @Override
    public synchronized void start() {
        if (getState() == State.NEW) {
            super.start();
        } else {
            setSuspend(false);
        }
    }

    @Override
    public final void run() {
        try {
            while (true) {
                synchronized (control) {
                    // Looping rechecks the flag after every wakeup, including spurious ones.
                    while (suspend) {
                        control.wait();
                    }
                }
                myRun();
                // A setSuspend(false) made while myRun is running is overwritten here, so each
                // round needs a release that comes after the previous round ends.
                setSuspend(true);
            }
        } catch (InterruptedException e) {
            // interrupted while waiting: the thread ends
        }
    }

    protected abstract void myRun();
}
