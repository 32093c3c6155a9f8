/*
 * Runs one of two actions on an ad phase controller through its manager, chosen by type. A type of
 * 0 passes the controller to processAdPhase. Any other value logs the controller, removes it from
 * the manager's controllers when it is non-null, and then calls destroyAdPhaseController, even for
 * null.
 */
package unnamed;

public final class AdPhaseRemoveTask implements Task {
    public final int type;
    public final AdPhaseManager manager;
    public final AdPhaseController adPhase;

    public AdPhaseRemoveTask(AdPhaseManager manager, AdPhaseController adPhase, int type) {
        this.type = type;
        this.manager = manager;
        this.adPhase = adPhase;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                manager.processAdPhase(adPhase);
                break;
            default:
                Logs.debug(
                        manager.logger,
                        "removeAndDestroyAdPhaseController (%s)",
                        adPhase);
                if (adPhase != null) {
                    manager.controllers.remove(adPhase);
                }
                manager.destroyAdPhaseController(adPhase);
                break;
        }
    }
}
