/*
 * Converts a protobuf rendering view component and its nested messages into the app's own model
 * types, with mapViewComponent as the entry point. It calls mapResource, mapBackground and
 * mapAnimations, and mapBackground in turn uses mapColor and mapImage, which reach mapGradient and
 * mapResource. All methods are static and keep no state. Each mapper except mapAnimations returns
 * null for a null or default-instance message. Problems in nested parts are sent to ErrorReporter
 * with a numeric code, and the part is then dropped or given a default instead of throwing.
 */
package unnamed;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class RenderingMapper extends ComponentBase {

    /**
     * Returns null when the component is unset or its type is not one of the six known kinds;
     * otherwise builds the model from text, name, resource, source, placeholder, layout,
     * appearance, custom params, animations, measurers, detector config and scripts, passing
     * renderContext through unchanged.
     */
    public static ViewComponentModel mapViewComponent(Rendering.Phase.ViewComponent viewComponent, RenderContext renderContext) {
        // Protobuf getters return the shared default instance for an unset message field, so the
        // identity check treats an unset component the same as null.
        if (viewComponent == null || viewComponent == Rendering.Phase.ViewComponent.getDefaultInstance()) {
            return null;
        }
        ComponentType componentType;
        Rendering.Phase.ViewComponent.ViewComponentType type_protoEnum = viewComponent.getType();
        if (type_protoEnum != null) {
            switch (type_protoEnum) {
                case VIEW_COMPONENT_TYPE_MRAID:
                    componentType = ComponentType.Mraid;
                    break;
                case VIEW_COMPONENT_TYPE_VIDEO:
                    componentType = ComponentType.Video;
                    break;
                case VIEW_COMPONENT_TYPE_IMAGE:
                    componentType = ComponentType.Image;
                    break;
                case VIEW_COMPONENT_TYPE_LABEL:
                    componentType = ComponentType.Label;
                    break;
                case VIEW_COMPONENT_TYPE_COUNTDOWN:
                    componentType = ComponentType.Countdown;
                    break;
                case VIEW_COMPONENT_TYPE_PROGRESS:
                    componentType = ComponentType.Progress;
                    break;
                // Any other constant of the enum is reported as UnexpectedEnumError with code 3
                // and leaves componentType null, which makes the method return null below.
                default:
                    ErrorReporter.report(new UnexpectedEnumError(type_protoEnum, 3));
                    componentType = null;
                    break;
            }
        } else {
            componentType = null;
        }

        // Components of an unknown type are skipped
        if (componentType == null) {
            return null;
        }

        String text = viewComponent.getText();
        // Only text is normalised: an empty string becomes null, so "" gives null and "Skip" stays
        // "Skip", while name, source and placeholder are passed on even when empty.
        String nonEmptyText = (text.length() > 0) ? text : null;
        String name = viewComponent.getName();
        ResourceSource resource = mapResource(viewComponent.getResource());
        String source = viewComponent.getSource();
        String placeholder = viewComponent.getPlaceholder();

        Rendering.Phase.ViewComponent.Layout layout = viewComponent.getLayout();
        LayoutParams layoutParams;
        if (layout == null) {
            // Without a layout every offset, value and multiplier is zero and no anchor constraint
            // is set.
            layoutParams = new LayoutParams(0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        } else {
            // Layout exists, so parse its constraints
            List<Rendering.Phase.ViewComponent.Layout.Constraint> constraints = layout.getConstraintsList();
            float valueX = 0.0f;
            float valueY = 0.0f;
            float multiplierX = 0.0f;
            float multiplierY = 0.0f;
            LayoutConstraint leading = null;
            LayoutConstraint trailing = null;
            LayoutConstraint top = null;
            LayoutConstraint bottom = null;
            LayoutConstraint centerXLayout = null;
            LayoutConstraint centerYLayout = null;
            float leadingOffset = 0.0f;
            float trailingOffset = 0.0f;
            float topOffset = 0.0f;
            float bottomOffset = 0.0f;
            float centerXOffset = 0.0f;
            float centerYOffset = 0.0f;

            // Each constraint writes the slots of its source anchor, so if two constraints use the
            // same source anchor the later one's values replace the earlier ones.
            for (Rendering.Phase.ViewComponent.Layout.Constraint constraint : constraints) {
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor = constraint.getSourceAnchor();
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor targetAnchor_protoEnum = constraint.getTargetAnchor();
                String target = constraint.getTarget();
                float value = (float) constraint.getValue();
                // The source anchor is turned into a case number through the mapping table by
                // ordinal; a null anchor becomes -1 and, like any number outside 1 to 8, is
                // reported as UnknownAnchorError and otherwise ignored.
                switch (anchor == null ? -1 : WhenMappings.$EnumSwitchMapping$0[anchor.ordinal()]) {
                    // Cases 1 and 2 take only the constraint's value and multiplier, for X and Y,
                    // and ignore its target and target anchor.
                    case 1:
                        multiplierX = (float) constraint.getMultiplier();
                        valueX = value;
                        break;
                    case 2:
                        multiplierY = (float) constraint.getMultiplier();
                        valueY = value;
                        break;
                    case 3: {
                        // A target anchor id of 0 creates no constraint, so leading keeps its
                        // earlier value, null unless a previous constraint set it, while
                        // leadingOffset still takes this constraint's value; cases 4 to 8 follow
                        // the same rule.
                        int targetAnchorId = AnchorUtils.idOf(targetAnchor_protoEnum);
                        if (targetAnchorId != 0) {
                            leading = new LayoutConstraint(targetAnchorId, target);
                        }
                        leadingOffset = value;
                        break;
                    }
                    case 4: {
                        int targetAnchorId = AnchorUtils.idOf(targetAnchor_protoEnum);
                        if (targetAnchorId != 0) {
                            trailing = new LayoutConstraint(targetAnchorId, target);
                        }
                        trailingOffset = value;
                        break;
                    }
                    case 5: {
                        int targetAnchorId = AnchorUtils.idOf(targetAnchor_protoEnum);
                        if (targetAnchorId != 0) {
                            top = new LayoutConstraint(targetAnchorId, target);
                        }
                        topOffset = value;
                        break;
                    }
                    case 6: {
                        int targetAnchorId = AnchorUtils.idOf(targetAnchor_protoEnum);
                        if (targetAnchorId != 0) {
                            bottom = new LayoutConstraint(targetAnchorId, target);
                        }
                        bottomOffset = value;
                        break;
                    }
                    case 7: {
                        int targetAnchorId = AnchorUtils.idOf(targetAnchor_protoEnum);
                        if (targetAnchorId != 0) {
                            centerXLayout = new LayoutConstraint(targetAnchorId, target);
                        }
                        centerXOffset = value;
                        break;
                    }
                    case 8: {
                        int targetAnchorId = AnchorUtils.idOf(targetAnchor_protoEnum);
                        if (targetAnchorId != 0) {
                            centerYLayout = new LayoutConstraint(targetAnchorId, target);
                        }
                        centerYOffset = value;
                        break;
                    }
                    default:
                        ErrorReporter.report(new UnknownAnchorError(anchor, 0));
                        break;
                }
            }
            // Arguments go in the order X and Y value, X and Y multiplier, the six anchor
            // constraints, then their six offsets in the same anchor order.
            layoutParams = new LayoutParams(valueX, valueY, multiplierX, multiplierY, leading, trailing, top, bottom, centerXLayout, centerYLayout,
                    leadingOffset, trailingOffset, topOffset, bottomOffset, centerXOffset, centerYOffset);
        }

        // Appearance
        AppearanceStyle appearanceStyle;
        Rendering.Phase.ViewComponent.Appearance appearance = viewComponent.getAppearance();
        // An unset appearance uses the two-argument AppearanceStyle constructor instead of mapping
        // each field.
        if (appearance == null || appearance == Rendering.Phase.ViewComponent.Appearance.getDefaultInstance()) {
            appearanceStyle = new AppearanceStyle(131071, null);
        } else {
            BackgroundStyle backgroundStyle = mapBackground(appearance.getBackground());
            // Colour strings go through ColorUtils.parseColor and are passed on as its Integer
            // result, which can be null, with no error report here.
            Integer backgroundColor = ColorUtils.parseColor(appearance.getBackgroundColor());
            Boolean visible = appearance.getVisible();
            Boolean clickable = appearance.getClickable();
            // Opacity, font size, stroke width, corner radius and line spacing are narrowed to
            // float and boxed, so they are never null even when unset.
            Float opacity = (float) appearance.getOpacity();
            Float fontSize = (float) appearance.getFontSize();
            String fontStyle = appearance.getFontStyle();
            // A font style name that findEnum cannot match leaves fontStyle2 null, which is passed
            // through as is, unlike the text alignment below that falls back to Center.
            FontStyle fontStyle2 = (FontStyle) EnumUtils.findEnum((EnumEntry[]) FontStyle.values(), fontStyle);
            Boolean outlined = appearance.getOutlined();
            Float strokeWidth = (float) appearance.getStrokeWidth();
            Integer strokeColor = ColorUtils.parseColor(appearance.getStrokeColor());
            Integer fillColor = ColorUtils.parseColor(appearance.getFillColor());
            Integer shadowColor = ColorUtils.parseColor(appearance.getShadowColor());
            String padding = appearance.getPadding();
            List inner = padding != null ? StringUtils2.split(padding, new String[]{","}, 0, 6) : null;

            // Padding needs four comma separated values; malformed values are ignored
            EdgeInsets edgeInsets;
            // Example: "8, 4, 8, 4" gives insets of 8, 4, 8 and 4 after trimming; "8,4" has too
            // few parts and "8,x,8,4" fails to parse, so both give null, and any parts after the
            // fourth are ignored.
            if (inner != null && inner.size() >= 4) {
                try {
                    float left = Float.parseFloat(StringUtils2.trim((String) inner.get(0)).toString());
                    float second = Float.parseFloat(StringUtils2.trim((String) inner.get(1)).toString());
                    float third = Float.parseFloat(StringUtils2.trim((String) inner.get(2)).toString());
                    float fourth = Float.parseFloat(StringUtils2.trim((String) inner.get(3)).toString());
                    edgeInsets = new EdgeInsets(left, second, third, fourth);
                } catch (Exception e) {
                    edgeInsets = null;
                }
            } else {
                edgeInsets = null;
            }

            Float cornerRadius = (float) appearance.getCornerRadius();
            Integer textNumberOfLines = appearance.getTextNumberOfLines();
            Float lineSpacing = (float) appearance.getTextLineSpacing();
            String alignment = appearance.getTextAlignment();

            // An alignment name that findEnum cannot match falls back to Center.
            TextAlignment alignment_protoEnum = (TextAlignment) EnumUtils.findEnum((EnumEntry[]) TextAlignment.values(), alignment);
            if (alignment_protoEnum == null) {
                alignment_protoEnum = TextAlignment.Center;
            }

            appearanceStyle = new AppearanceStyle(
                    backgroundStyle, backgroundColor, visible, clickable, opacity, fontSize, fontStyle2,
                    outlined, strokeWidth, strokeColor, fillColor, shadowColor, edgeInsets,
                    cornerRadius, textNumberOfLines, lineSpacing, alignment_protoEnum
            );
        }

        Map<String, String> customParamsMap = viewComponent.getCustomParamsMap();
        // Animations are read from the component's appearance even when it is unset; the default
        // instance's list is then empty and mapAnimations returns an empty map.
        List<Rendering.AdaptiveAnimation> animationList = viewComponent.getAppearance().getAnimationsList();
        HashMap mappedAnimations = mapAnimations(animationList);

        // Measurers, if available...
        List<Rendering.Phase.ViewComponent.Measurer> measurerList = viewComponent.getMeasurersList();
        ArrayList measurerConfigs;
        // An empty measurer list gives null rather than an empty list, while the scripts below
        // always give a list, possibly empty.
        if (measurerList == null || measurerList.isEmpty()) {
            measurerConfigs = null;
        } else {
            measurerConfigs = new ArrayList(CollectionUtils.initialCapacity(measurerList, 10));
            // Each measurer keeps its name and parameter map as given, in list order.
            for (Rendering.Phase.ViewComponent.Measurer measurer : measurerList) {
                String measurerName = measurer.getName();
                Map<String, String> parametersMap = measurer.getParametersMap();
                measurerConfigs.add(new MeasurerConfig(measurerName, parametersMap));
            }
        }

        // Broken creative detector, taken from the first feature that carries a configuration
        List<RenderingFeature> featureList = viewComponent.getFeaturesList();
        BrokenCreativeConfig brokenCreativeConfig = null;
        // Only the first feature that has a broken creative detector with a configuration is used;
        // without one, brokenCreativeConfig stays null and nothing is reported.
        if (!featureList.isEmpty()) {
            RenderingFeature detectorFeature = null;
            for (RenderingFeature feature : featureList) {
                if (feature.hasBrokenCreativeDetector() && feature.getBrokenCreativeDetector().hasConfiguration()) {
                    detectorFeature = feature;
                    break;
                }
            }

            RenderingFeature.BrokenCreativeDetector detector;
            RenderingFeature.BrokenCreativeDetector.Configuration configuration = null;
            if (detectorFeature != null && (detector = detectorFeature.getBrokenCreativeDetector()) != null) {
                configuration = detector.getConfiguration();
            }

            if (configuration != null) {
                List<RenderingFeature.BrokenCreativeDetector.Algorithm> algorithmList = configuration.getAlgorithmsList();
                ArrayList algorithmConfigs = new ArrayList();

                // Unknown algorithms are skipped
                for (RenderingFeature.BrokenCreativeDetector.Algorithm algorithm : algorithmList) {
                    String algorithmName = algorithm.getName();
                    DetectorAlgorithm detectorAlgorithm = (DetectorAlgorithm) EnumUtils.findEnum((EnumEntry[]) DetectorAlgorithm.values(), algorithmName);
                    DetectorAlgorithmConfig algorithmConfig = detectorAlgorithm != null ? new DetectorAlgorithmConfig(detectorAlgorithm, (float) algorithm.getThreshold(), (float) algorithm.getWeight()) : null;
                    // Algorithms whose name findEnum cannot match produce no config, so
                    // algorithmConfigs holds only recognised ones, in their original order.
                    if (algorithmConfig != null) algorithmConfigs.add(algorithmConfig);
                }

                // Example: three algorithms with one unknown name give two configs, so the config
                // is built and code 17 is reported; zero recognised, including an empty list,
                // gives code 16 and leaves the config null.
                if (!algorithmConfigs.isEmpty()) {
                    // Report that some algorithms could not be parsed
                    if (algorithmConfigs.size() != algorithmList.size()) {
                        ErrorReporter.report(new ErrorCode(17));
                    }

                    // The detector settings are copied as read, with no range checks on timeout,
                    // downscale factor or weight threshold.
                    long timeout_me = (long) configuration.getTimeout();
                    double downscaleFactor = configuration.getDownscaleFactor();
                    boolean errorOnlyPolicy = configuration.getErrorOnly();
                    boolean allowDuplicateDetections = configuration.getAllowDuplicate();

                    // A stopAfter value that findEnum cannot match falls back to AnyCreative.
                    StopPolicy stopPolicy = (StopPolicy) EnumUtils.findEnum((EnumEntry[]) StopPolicy.values(), configuration.getStopAfter());
                    if (stopPolicy == null) {
                        stopPolicy = StopPolicy.AnyCreative;
                    }

                    double weightThreshold = configuration.getWeightThreshold();

                    brokenCreativeConfig = new BrokenCreativeConfig(
                            timeout_me,
                            downscaleFactor,
                            errorOnlyPolicy,
                            allowDuplicateDetections,
                            stopPolicy,
                            weightThreshold,
                            algorithmConfigs
                    );
                } else {
                    ErrorReporter.report(new ErrorCode(16));
                }
            }
        }

        // Scripts to inject into the component
        List<Rendering.Phase.ViewComponent.ScriptConfig> scriptList = viewComponent.getScriptsList();
        // The scripts list is created even when there are no scripts, so the model gets an empty
        // list rather than null.
        ArrayList scripts = new ArrayList(CollectionUtils.initialCapacity(scriptList, 10));
        for (Rendering.Phase.ViewComponent.ScriptConfig protobufScript : scriptList) {
            String scriptId = protobufScript.getScriptId();
            int priority = protobufScript.getPriority();
            String scriptSource = protobufScript.getSource();
            boolean forMainFrameOnly = protobufScript.getForMainFrameOnly();
            Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming protoInjectTiming = protobufScript.getInjectTiming();

            // Mapping table case 1 gives DocumentStart, 2 gives DocumentEnd, and anything else,
            // including -1 for a null timing, gives a null timing; the script is still added in
            // that case.
            int timingIndex = protoInjectTiming == null ? -1 : WhenMappings.$EnumSwitchMapping$4[protoInjectTiming.ordinal()];
            ScriptInjectTiming timing = timingIndex != 1 ? timingIndex != 2 ? null : ScriptInjectTiming.DocumentEnd : ScriptInjectTiming.DocumentStart;

            scripts.add(new ScriptEntry(scriptId, priority, timing, forMainFrameOnly, scriptSource));
        }

        return new ViewComponentModel(
                componentType, name, resource, source, placeholder,
                nonEmptyText, layoutParams, appearanceStyle, customParamsMap,
                mappedAnimations, renderContext, measurerConfigs, brokenCreativeConfig, scripts
        );
    }

    /**
     * Returns a map from each recognised animation event to its spec; when several animations
     * share an event, the later one replaces the earlier in the map, and an empty list gives an
     * empty map.
     */
    public static HashMap mapAnimations(List animationList) {
        // Maps each animation event to its animation spec
        HashMap mappedAnimations = new HashMap();

        for (Rendering.AdaptiveAnimation animation : (List<Rendering.AdaptiveAnimation>) animationList) {
            String animationEvent = animation.getEvent();
            AnimationEvent eventToPut = (AnimationEvent) EnumUtils.findEnum((EnumEntry[]) AnimationEvent.values(), animationEvent);

            // Unknown events are skipped
            if (eventToPut == null) {
                continue;
            }

            Rendering.AdaptiveAnimation.Style style = animation.getStyle();
            AnimationSpec spec;

            // Fade is checked before slide, so a style reporting both becomes a fade; the second
            // AnimationSpec argument is 1 for fade and 2 for slide.
            if (style.hasFade()) {
                Rendering.AdaptiveAnimation.FadeAnimationOption fade = style.getFade();
                Rendering.AdaptiveAnimation.Timing timing = fade.getTiming();

                String animationFunction = timing.getFunction();
                // An easing function name that findEnum cannot match leaves easing null without
                // any error report.
                EasingFunction easing = (EasingFunction) EnumUtils.findEnum((EnumEntry[]) EasingFunction.values(), animationFunction);

                // Duration is seconds times 1000 rounded by Rounding.toLong, so 0.25 becomes 250;
                // fades carry no slide direction.
                spec = new AnimationSpec(eventToPut, 1, easing,
                        Rounding.toLong(timing.getDuration() * 1000.0), null // Convert to milliseconds
                );
            } else if (style.hasSlide()) {
                Rendering.AdaptiveAnimation.SlideAnimationOption slide = style.getSlide();
                Rendering.AdaptiveAnimation.Timing timing = slide.getTiming();

                String animationFunction = timing.getFunction();
                EasingFunction easing = (EasingFunction) EnumUtils.findEnum((EnumEntry[]) EasingFunction.values(), animationFunction);

                long duration = Rounding.toLong(timing.getDuration() * 1000.0); // Convert to milliseconds
                String slideDirection = slide.getDirection();
                // A slide direction name that findEnum cannot match gives a null direction and is
                // not reported.
                SlideDirection direction = (SlideDirection) EnumUtils.findEnum((EnumEntry[]) SlideDirection.values(), slideDirection);

                spec = new AnimationSpec(eventToPut, 2, easing, duration, direction);
            } else {
                // Animations without a style are skipped
                continue;
            }

            mappedAnimations.put(eventToPut, spec);
        }

        return mappedAnimations;
    }

    /**
     * Color is tried before image; when neither is set, or the chosen one fails to map, an error
     * code is reported but a BackgroundStyle is still returned with a null background, keeping its
     * opacity and placeholder.
     */
    public static BackgroundStyle mapBackground(Rendering.Background background) {
        if (background == null || background == Rendering.Background.getDefaultInstance()) {
            return null;
        }

        Background background2 = null;

        if (background.hasColor()) {
            ColorSpec colorSpec = mapColor(background.getColor());

            if (colorSpec != null) {
                background2 = new ColorBackground(colorSpec);
            } else {
                ErrorReporter.report(new ErrorCode(10));
            }
        } else if (background.hasImage()) {
            ImageSpec imageSpec = mapImage(background.getImage());

            if (imageSpec != null) {
                background2 = new ImageBackground(imageSpec);
            } else {
                ErrorReporter.report(new ErrorCode(12));
            }
        } else {
            ErrorReporter.report(new ErrorCode(13));
        }

        float opacity = (float) background.getOpacity();
        Rendering.Placeholder placeholder = background.getPlaceholder();
        PlaceholderHolder placeholderHolder = null;

        // Placeholder variants are tried in the order name, color, image; the first one present
        // decides, and a failed color or image mapping leaves placeholderHolder null after
        // reporting its code.
        if (placeholder != null && placeholder != Rendering.Placeholder.getDefaultInstance()) {
            Object placeholder2 = null;

            if (placeholder.hasName()) {
                String tempName = placeholder.getName();
                placeholder2 = new NamedPlaceholder(Objects.requireNonNull(tempName));
            } else if (placeholder.hasColor()) {
                ColorSpec tempColorSpec = mapColor(placeholder.getColor());

                if (tempColorSpec != null) {
                    placeholder2 = new ColorPlaceholder(tempColorSpec);
                } else {
                    ErrorReporter.report(new ErrorCode(18));
                }
            } else if (placeholder.hasImage()) {
                ImageSpec tempImageSpec = mapImage(placeholder.getImage());

                if (tempImageSpec != null) {
                    placeholder2 = new ImagePlaceholder(tempImageSpec);
                } else {
                    ErrorReporter.report(new ErrorCode(2));
                }
            } else {
                // Placeholder without name, color or image
                ErrorReporter.report(new ErrorCode(3));
            }

            if (placeholder2 != null) {
                placeholderHolder = new PlaceholderHolder(placeholder2, 0);
            }
        }

        return new BackgroundStyle(opacity, background2, placeholderHolder);
    }

    /**
     * Variants are checked in the order context color, context gradient, plain color, plain
     * gradient, and only the first one present is used.
     */
    public static ColorSpec mapColor(Rendering.Color color) {
        if (color == null || color == Rendering.Color.getDefaultInstance()) {
            return null;
        }

        ColorSpec spec = null;
        ColorSource source = null;
        boolean isContextDependent = false;

        // Context colors and gradients are flagged as context dependent
        if (color.hasContextColor()) {
            // Example: a context color string that parses becomes a SolidColor flagged context
            // dependent, while the same string in the plain color field gives the flag false.
            Integer tempColor = ColorUtils.parseColor(color.getContextColor());

            if (tempColor != null) {
                source = new SolidColor(tempColor);
            } else {
                // A variant that is present but cannot be parsed reports its own code and returns
                // null at once, without trying the later variants.
                ErrorReporter.report(new ErrorCode(4));
                return null;
            }

            isContextDependent = true;
        } else if (color.hasContextGradient()) {
            // Both gradient variants go through mapGradient, which may already have reported its
            // own error before the code 5 or 7 reported here.
            GradientSpec tempGradient = mapGradient(color.getContextGradient());

            if (tempGradient != null) {
                source = new GradientColor(tempGradient);
            } else {
                ErrorReporter.report(new ErrorCode(5));
                return null;
            }

            isContextDependent = true;
        }
        // Plain static colors
        else if (color.hasColor()) {
            Integer plainColor = ColorUtils.parseColor(color.getColor());

            if (plainColor != null) {
                source = new SolidColor(plainColor);
            } else {
                ErrorReporter.report(new ErrorCode(6));
                return null;
            }
        } else if (color.hasGradient()) {
            GradientSpec plainGradient = mapGradient(color.getGradient());

            if (plainGradient != null) {
                source = new GradientColor(plainGradient);
            } else {
                ErrorReporter.report(new ErrorCode(7));
                return null;
            }
        } else {
            // No color variant is set
            ErrorReporter.report(new ErrorCode(8));
        }

        // When no variant is set, code 8 is reported and source stays null, so null is returned
        // here as well.
        if (source != null) {
            spec = new ColorSpec(source, isContextDependent);
        }

        return spec;
    }

    /**
     * An unknown type or direction returns null with a GradientError whose second argument is 0
     * for type and 1 for direction, before any color is parsed.
     */
    public static GradientSpec mapGradient(Rendering.Color.Gradient gradient) {
        if (gradient == null || gradient == Rendering.Color.Gradient.getDefaultInstance()) {
            return null;
        }

        String style_protoEnum = gradient.getType();
        GradientType styleType_protoEnum = (GradientType) EnumUtils.findEnum((EnumEntry[]) GradientType.values(), style_protoEnum);
        if (styleType_protoEnum == null) {
            // Unknown gradient type
            ErrorReporter.report(new GradientError(style_protoEnum, 0));
            return null;
        }

        String angle = gradient.getDirection();
        GradientDirection direction_protoEnum = (GradientDirection) EnumUtils.findEnum((EnumEntry[]) GradientDirection.values(), angle);
        if (direction_protoEnum == null) {
            // Unknown gradient direction
            ErrorReporter.report(new GradientError(angle, 1));
            return null;
        }

        StringList colorsList = gradient.getColorsList();
        ArrayList<Integer> colors = new ArrayList<>();

        // Colors that cannot be parsed are skipped
        Iterator iterator = colorsList.iterator();
        // Parsed colors keep the order of the input list, with failed entries simply missing.
        while (iterator.hasNext()) {
            Integer rgbaColor = ColorUtils.parseColor((String) iterator.next());

            if (rgbaColor != null) {
                colors.add(rgbaColor);
            }
        }

        // Example: three color strings of which one cannot be parsed give two colors and code 11,
        // and the gradient is still built; if none parse, code 9 is reported and null returned.
        if (colors.isEmpty()) {
            ErrorReporter.report(new ErrorCode(9));
            return null;
        }

        // Report that some colors could not be parsed
        if (colors.size() != colorsList.size()) {
            ErrorReporter.report(new ErrorCode(11));
        }

        return new GradientSpec(
                styleType_protoEnum,
                direction_protoEnum,
                colors,
                20
        );
    }

    /**
     * A missing or unmappable resource returns null with no report here, though mapResource may
     * report its own code.
     */
    public static ImageSpec mapImage(Rendering.Image image) {
        if (image == null || image == Rendering.Image.getDefaultInstance()) {
            return null;
        }

        ResourceSource resourceSource = mapResource(image.getResource());

        if (resourceSource != null) {
            Rendering.Image.ScaleType scaleType_protoEnum = image.getScale();

            int scale = 0;

            // Scale constants map to 1 for none, 2 to fill, 3 aspect fill and 4 aspect fit; any
            // other constant reports UnexpectedEnumError with code 5 and leaves scale 0, which
            // then becomes 1, the same as none.
            if (scaleType_protoEnum != null) {
                switch (scaleType_protoEnum) {
                    case SCALE_TYPE_NONE:
                        scale = 1;
                        break;
                    case SCALE_TYPE_TO_FILL:
                        scale = 2;
                        break;
                    case SCALE_TYPE_ASPECT_FILL:
                        scale = 3;
                        break;
                    case SCALE_TYPE_ASPECT_FIT:
                        scale = 4;
                        break;
                    default:
                        ErrorReporter.report(new UnexpectedEnumError(scaleType_protoEnum, 5));
                        break;
                }
            }

            // Falls back to 1 when the scale is missing or unknown
            int finalScale = (scale != 0) ? scale : 1;
            return new ImageSpec(finalScale, resourceSource);
        }

        return null;
    }

    /**
     * Content variants are tried in the order base64, URL list, single URL, payload, and the first
     * one present wins; a resource with none of them, or a payload with neither HTML nor XML,
     * reports a code and returns null.
     */
    public static ResourceSource mapResource(Rendering.Resource resource) {
        if (resource == null || resource == Rendering.Resource.getDefaultInstance()) {
            return null;
        }

        Object urlList;

        if (resource.hasBase64()) {
            String base64String = resource.getBase64();
            urlList = new Base64Resource(Objects.requireNonNull(base64String));
        }
        // A list of URLs
        else if (resource.hasUrls()) {
            // Both URL variants produce a UrlResource, one from the list and one from a single
            // string.
            StringList urlsList = resource.getUrls().getUrlsList();
            urlList = new UrlResource(Objects.requireNonNull(urlsList));
        } else if (resource.hasUrl()) {
            String url = resource.getUrl();
            urlList = new UrlResource(Objects.requireNonNull(url));
        }
        // Content given directly as a payload
        else if (resource.hasPayload()) {
            Rendering.Resource.Payload payload = resource.getPayload();

            // HTML is checked before XML
            if (payload.hasHtml()) {
                String html = payload.getHtml();
                urlList = new HtmlPayload(Objects.requireNonNull(html));
            } else if (payload.hasXml()) {
                Object instance = XmlPayload.attestationInstance;
                urlList = new XmlPayload();
            } else {
                // Payload without HTML or XML
                ErrorReporter.report(new ErrorCode(14));
                urlList = null;
            }
        } else {
            // Resource without any supported content
            ErrorReporter.report(new ErrorCode(15));
            urlList = null;
        }

        if (urlList != null) {
            return new ResourceSource(urlList, 9);
        }

        return null;
    }
}
