package c0;

/** Observer of a text drag (foundation's internal TextDragObserver); the code only stores it. */
public interface u_2 {
}
