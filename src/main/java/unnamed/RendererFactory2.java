/*
 * Builds the renderer array in a fixed order: video, audio, text, then metadata, each created with
 * the shared event handler. The video and audio entries pass through an InstanceFactory together
 * with a ServiceCreator, so what they add is whatever collection that factory returns. Text and
 * metadata renderers are added directly as single-element lists.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class RendererFactory2 implements RendererProvider {
   public final Context context;

   public RendererFactory2(Context context) {
      super();
      this.context = context;
   }

   @Override
   public final Service[] createRenderers(Handler eventHandler, Scope videoOutputListener, Scope audioOutputListener, Scope textRendererOutput, Scope metadataRendererOutput) {
      ArrayList renderersList = new ArrayList();
      InstanceFactory creator = new InstanceFactory(0);
      Context context = this.context;
      Options defaultOptions = Options.DEFAULT;
      // Options start from context-specific values with defaults merged in, and the built Config
      // drives the video renderer together with a ConfigLoader.
      Options options = Options.create(context, Settings.DEFAULT, null);
      // An empty listener array feeds the GradientSpec, so no listeners are attached there.
      Listener[] listeners2 = new Listener[]{};
      OptionsBuilder builder = new OptionsBuilder();
      builder.options = (Options)ObjectUtils.merge(options, Options.DEFAULT);
      builder.gradientSpec = new GradientSpec(listeners2);
      Config config = builder.build();
      ConfigLoader loader = new ConfigLoader(context, false);
      Service[] renderers4Video = new Service[]{new VideoRendererImpl(context, loader, eventHandler, audioOutputListener, config)};
      Collection videoRenderers = creator.create(renderers4Video, new ServiceCreator(creator, eventHandler, audioOutputListener, 0));
      renderersList.addAll(videoRenderers);
      InstanceFactory creator3 = new InstanceFactory(1);
      AudioRendererBuilder builder3 = new AudioRendererBuilder(context, 1);
      // Sets timeoutMs to 5000 and maxSize to 50 before the single AudioRendererImpl is built from
      // this builder.
      builder3.timeoutMs = 5000L;
      builder3.handler = eventHandler;
      builder3.listener = videoOutputListener;
      builder3.maxSize = 50;
      Service[] renderers4Audio = new Service[]{new AudioRendererImpl(builder3)};
      Collection audioRenderers = creator3.create(renderers4Audio, new ServiceCreator(creator3, eventHandler, videoOutputListener, 1));
      renderersList.addAll(audioRenderers);
      // Text and metadata renderers run on the event handler's looper and skip the factory step.
      Service[] renderers4Text = new Service[]{
         new TextRendererImpl(textRendererOutput, eventHandler.getLooper())
      };
      Collection textRenderersList = CollectionUtils.toList(Arrays.copyOf(renderers4Text, 1));
      renderersList.addAll(textRenderersList);
      Service[] renderers4Metadata = new Service[]{
         new MetadataRendererImpl(metadataRendererOutput, eventHandler.getLooper(), 0)
      };
      Collection metadataRenderersList = CollectionUtils.toList(Arrays.copyOf(renderers4Metadata, 1));
      renderersList.addAll(metadataRenderersList);
      // toArray with a zero-length array returns a new Service array sized to the list.
      return (Service[]) renderersList.toArray(new Service[0]);
   }
}
