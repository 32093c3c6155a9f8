/*
 * Presenter that passes every render call unchanged to its own RenderHelper.
 */
package unnamed;

public final class PresenterHost extends Presenter
{
    public final RenderHelper helper = new RenderHelper();

    public final void render(ModelProvider modelProvider, ItemViewHolder viewHolder, DiffCalculator diffCalculator, ItemRenderer renderer)
    {
        helper.render(modelProvider, viewHolder, diffCalculator, renderer);
    }
}
