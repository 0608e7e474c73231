package unnamed;

/**
 * A node that renders through Painter into its sink and reports neither dragging nor animation. At
 * construction it creates a Dispatcher child, attaches it and keeps it in dispatcher.
 */
public final class CanvasNode extends BaseNode implements Renderable {
   public Strategy strategy;
   public float radius;
   public DragHandler dragHandler;
   public Sink sink;
   public final Dispatcher dispatcher;

   public CanvasNode(float radius, DragHandler dragHandler, Sink renderSink) {
      super();
      this.radius = radius;
      this.dragHandler = dragHandler;
      this.sink = renderSink;
      DispatchHandler dispatchHandler = new DispatchHandler(5, this);
      Dispatcher childNode = new Dispatcher(new FlowScope(), dispatchHandler);
      // The child is attached before the field is set, so it is already in the node tree when
      // construction ends.
      this.attach(childNode);
      this.dispatcher = childNode;
   }

   @Override
   public final void render(Runner runner) {
      Painter.paint(runner, this.sink);
   }

   @Override
   public final boolean isDraggable() {
      return false;
   }

   @Override
   public final boolean isAnimating() {
      return false;
   }
}
