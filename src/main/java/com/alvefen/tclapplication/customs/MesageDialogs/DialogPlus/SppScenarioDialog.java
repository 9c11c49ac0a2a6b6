/*
 * Declares only the two-link callback; the class itself holds no state and builds no view.
 */
package com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus;

/**
 * Pay-and-reserve scenario text: its "click here" links are reported to the screen that shows it.
 */
public class SppScenarioDialog {

    public interface OnSppScenarioHyperLinkClickListener {
        void onHyperLink1Clicked();

        void onHyperLink2Clicked();
    }
}
