// Stand-in for the rewarded-ad network's options (see b_2).
package d.a.a;

public class c_2 {
}
