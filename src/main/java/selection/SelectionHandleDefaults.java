package selection;

/** Handle size constants and the key for [SelectionHandleInfo]. */
public final class SelectionHandleDefaults {
   public static  final float HandleWidth = 25;
   /**
    * Defined as HandleWidth, so both are 25 and change together.
    */
   public static final float HandleOffset = HandleWidth;

   public static final w1.a0_2<SelectionHandleInfo> HandleKeyFactory
            = new w1.a0_2<>("SelectionHandleInfo");

}
