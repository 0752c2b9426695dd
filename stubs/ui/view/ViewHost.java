package ui.view;

/** Stand-in for DivKit's Div2View: the host view a div is bound in. */
public class ViewHost extends android.widget.FrameLayout { public ViewHost(android.content.Context context) { super(context); } }
