// Stand-in for LWJGL's GL11: keeps the state it is given (capabilities, the alpha test, the modelview matrix stack).
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GL11 {

    public static final int GL_LIGHTING = 0x0B50;
    public static final int GL_MODELVIEW_STACK_DEPTH = 0x0BA3;
    public static final int GL_ALPHA_TEST = 0x0BC0;
    public static final int GL_ALPHA_TEST_FUNC = 0x0BC1;
    public static final int GL_ALPHA_TEST_REF = 0x0BC2;
    public static final int GL_GREATER = 0x0204;
    public static final int GL_ALWAYS = 0x0207;
    private static final Set<Integer> ENABLED = new HashSet<>();
    /** Each matrix is kept as the transforms that made it. */
    private static final Deque<List<String>> MATRICES = new ArrayDeque<>(List.of(new ArrayList<>()));
    private static int alphaFunc = GL_ALWAYS;
    private static float alphaRef;

    private GL11() {}
    public static void glEnable(int cap) { ENABLED.add(cap); }
    public static void glDisable(int cap) { ENABLED.remove(cap); }
    public static boolean glIsEnabled(int cap) { return ENABLED.contains(cap); }

    public static void glAlphaFunc(int func, float ref) {
        alphaFunc = func;
        alphaRef = ref;
    }

    public static int glGetInteger(int name) {
        return switch (name) {
            case GL_ALPHA_TEST_FUNC -> alphaFunc;
            case GL_MODELVIEW_STACK_DEPTH -> MATRICES.size();
            // A name not listed throws here, where OpenGL records GL_INVALID_ENUM and goes on.
            default -> throw new IllegalArgumentException("GL_INVALID_ENUM " + name);
        };
    }

    public static float glGetFloat(int name) {
        if (name != GL_ALPHA_TEST_REF) throw new IllegalArgumentException("GL_INVALID_ENUM " + name);
        return alphaRef;
    }

    public static void glPushMatrix() { MATRICES.push(new ArrayList<>(MATRICES.peek())); }

    public static void glPopMatrix() {
        // OpenGL records GL_STACK_UNDERFLOW and skips the pop instead of throwing, and it also
        // bounds pushes, which are unlimited here.
        if (MATRICES.size() == 1) throw new IllegalStateException("GL_STACK_UNDERFLOW");
        MATRICES.pop();
    }

    public static void glTranslated(double x, double y, double z) { transform("translate", x, y, z); }
    public static void glRotatef(float angle, float x, float y, float z) { transform("rotate", angle, x, y, z); }
    public static void glScalef(float x, float y, float z) { transform("scale", x, y, z); }
    private static void transform(String name, double... values) { MATRICES.peek().add(name + Arrays.toString(values)); }

    public static List<String> currentMatrix() { return List.copyOf(MATRICES.peek()); }
}
