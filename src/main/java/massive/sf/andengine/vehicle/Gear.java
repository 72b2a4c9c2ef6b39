/*
 * Vehicle drive states. Helpers exist for three of them; BRAKE has none.
 */
package massive.sf.andengine.vehicle;

public enum Gear {
    FORWARD,BACKWARD,CLUTCH,BRAKE;
    public boolean isForward(){return FORWARD==this;}
    public boolean isBackward(){return BACKWARD==this;}
    public boolean isClutch() {return CLUTCH==this;}

}
