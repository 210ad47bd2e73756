/*
 * Holds the animated parts of a 2D transform (anchor, position, scale, rotation, skew, skew angle
 * and three opacities) and turns their current values into an android.graphics.Matrix. The
 * transform constructor pulls each part from an o2.d_2 through J(). getMatrix and
 * getMatrixForProgress read the current values through e() or k() and rebuild one shared Matrix on
 * every call. addAnimationsTo and updateListeners hand each part to a layer or a listener, and
 * setValueCallback attaches a callback to one part chosen by key, creating a default part when
 * none exists. The service constructor stores other types in these fields, so the matrix methods
 * apply only to instances built from a transform.
 */
package app.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;

import app.di.ContextHolder;

import core.AppConfig;
import core.RepositoryFactory;

import coroutinecontext.ResourceLoader;

import factories.ViewModelFactory;

import functions.Function0;

import images.ImageCache;

import java.util.Collections;
import java.util.Set;

import l2.g_2;
import l2.m_2;
import l2.o_2;

import services.ServiceProvider;

import sessions.SessionProvider;

// The same fields also hold the dependency graph's inputs and providers when the
// instance is built through the service constructor.
public final class AnimatableTransform {

    public final Object matrix;
    public Object position;
    public Object rotation;
    public Object scale;
    public Object anchorPoint;
    public Object opacity;

    public Object startOpacity;
    public Object endOpacity;

    public Object skew;

    public Object skewAngle;

    // --- këto mund të jenë final ----------------------------

    public final Object skewMatrixX;

    public final Object skewMatrixY;

    public final Object skewMatrix;

    public final Object matrixValues;

    /**
     * Each part is null when the matching o2.d_2 field is null and otherwise holds the result of
     * its J(). skew and skewAngle are cast to g_2, so their J() must yield that type. opacity
     * keeps its default null when transform.e is null. The matrix and the skew scratch objects are
     * created per instance, so two instances never share mutable matrix state.
     */
    public AnimatableTransform(o2.d_2 transform) {
        matrix = new Matrix();
        S2.c_2 anchorValue = transform.a;
        this.anchorPoint = anchorValue == null ? null : anchorValue.J();
        o2.e_2 positionValue = transform.b;
        this.position = positionValue == null ? null : positionValue.J();
        o2.a_2 scaleValue = transform.c;
        this.scale = scaleValue == null ? null : scaleValue.J();
        o2.b rotationValue = transform.d;
        this.rotation = rotationValue == null ? null : rotationValue.J();
        o2.b skewValue = transform.f;
        g_2 skewAnimation;
        if (skewValue == null) {
            skewAnimation = null;
        } else {
            skewAnimation = (g_2) skewValue.J();
        }
        this.skew = skewAnimation;
        // The skew scratch matrices and the nine-entry array always exist, since skew may be
        // added later through setValueCallback. getMatrix touches them only inside its skew branch.
        if (skewAnimation != null) {
            this.skewMatrixX = new Matrix();
            this.skewMatrixY = new Matrix();
            this.skewMatrix = new Matrix();
            this.matrixValues = new float[9];
        }
        else {
            this.skewMatrixX = new Matrix();
            this.skewMatrixY = new Matrix();
            this.skewMatrix = new Matrix();
            this.matrixValues = new float[9];
        }
        o2.b skewAngleValue = transform.g;
        this.skewAngle = skewAngleValue == null ? null : (g_2) skewAngleValue.J();
        o2.a_2 opacityValue = transform.e;
        if (opacityValue != null) {
            this.opacity = opacityValue.J();
        }
        o2.b startOpacityValue = transform.h;
        if (startOpacityValue != null) {
            this.startOpacity = startOpacityValue.J();
        }
        else {
            startOpacity = null;
        }
        o2.b endOpacityValue = transform.i;
        if (endOpacityValue != null) {
            this.endOpacity = endOpacityValue.J();
        }
        else {
            this.endOpacity = null;
        }
    }

    /**
     * Resets and returns the shared matrix field, so a later call to this method or to
     * getMatrixForProgress overwrites what an earlier caller holds. Every step is a pre-operation,
     * so a point is mapped in reverse order: shifted by the negated anchor, then scaled, skewed
     * and rotated, and finally translated by position. Identity steps (a zero offset, a zero
     * angle, a scale of 1,1) are skipped, which leaves the result unchanged.
     */
    public Matrix getMatrix() {
        final Matrix matrix = (Matrix) this.matrix;
        matrix.reset();
        final l2.c_2 position = (l2.c_2) this.position;
        if (position != null) {
            final PointF pointF1 = (PointF) position.e();
            if (pointF1 != null && (pointF1.x != 0.0f || pointF1.y != 0.0f)) {
                matrix.preTranslate(pointF1.x, pointF1.y);
            }
        }
        final l2.c_2 rotation = (l2.c_2) this.rotation;
        if (rotation != null) {
            // Rotation is read through e() as a Float when it is an o_2, such as the one
            // setValueCallback creates, and through k() otherwise; any other type fails the g_2
            // cast.
            final boolean value = rotation instanceof o_2;
            float floatValue;
            if (value) {
                floatValue = (Float) rotation.e();
            }
            else {
                floatValue = ((g_2) rotation).k();
            }
            if (floatValue != 0.0f) {
                matrix.preRotate(floatValue);
            }
        }
        final g_2 frames = (g_2) this.skew;
        if (frames != null) {
            final g_2 skewAngle = (g_2) this.skewAngle;
            float cos;
            // With no skew angle the direction defaults to cos 0 and sin 1, the same as an angle
            // of 0, because 90 - 0 = 90 degrees. An angle of 90 gives 0 degrees, so cos is 1 and
            // sin is 0.
            if (skewAngle == null) {
                cos = 0.0f;
            }
            else {
                cos = (float)Math.cos(Math.toRadians(-skewAngle.k() + 90.0f));
            }
            float f2;
            if (skewAngle == null) {
                f2 = 1.0f;
            }
            else {
                f2 = (float)Math.sin(Math.toRadians(-skewAngle.k() + 90.0f));
            }
            // f3 is the shear factor: a skew of 45 degrees gives tan 45 = 1, and a skew of 0 gives
            // no shear.
            final float f3 = (float)Math.tan(Math.toRadians(frames.k()));
            // Each fill sets only some of the nine entries, so the array is cleared first. Without
            // the clear, the sin value left at index 1 by the first fill would leak into the shear
            // matrix.
            resetSkewValues();
            final float[] matrixValues = (float[]) this.matrixValues;
            // In Matrix.setValues order (scaleX, skewX, transX, skewY, scaleY, transY, then the
            // three perspective entries), this fill is a rotation into the skew direction.
            matrixValues[0] = cos;
            matrixValues[1] = f2;
            final float n = -f2;
            matrixValues[3] = n;
            matrixValues[4] = cos;
            matrixValues[8] = 1.0f;
            final Matrix skewMatrixX = (Matrix) this.skewMatrixX;
            skewMatrixX.setValues(matrixValues);
            resetSkewValues();
            // This fill is a vertical shear: y gains f3 times x.
            matrixValues[0] = 1.0f;
            matrixValues[3] = f3;
            matrixValues[4] = 1.0f;
            matrixValues[8] = 1.0f;
            final Matrix skewMatrixY = (Matrix) this.skewMatrixY;
            skewMatrixY.setValues(matrixValues);
            resetSkewValues();
            // This fill is the inverse of the first rotation, with the signs of the sin terms
            // swapped.
            matrixValues[0] = cos;
            matrixValues[1] = n;
            matrixValues[3] = f2;
            matrixValues[4] = cos;
            matrixValues[8] = 1.0f;
            final Matrix skewMatrix = (Matrix) this.skewMatrix;
            skewMatrix.setValues(matrixValues);
            // The two preConcat calls give skewMatrix = inverse rotation × shear × rotation. A
            // point is therefore rotated into the skew direction, sheared, and rotated back before
            // the result joins the main matrix.
            skewMatrixY.preConcat(skewMatrixX);
            skewMatrix.preConcat(skewMatrixY);
            matrix.preConcat(skewMatrix);
        }
        final l2.c_2 scale = (l2.c_2) this.scale;
        if (scale != null) {
            final v2.b vectorPoint = (v2.b) scale.e();
            // a and b are the x and y factors. e() must return a non-null value here, since it is
            // dereferenced without a check.
            if (vectorPoint.a != 1.0f || vectorPoint.b != 1.0f) {
                matrix.preScale(vectorPoint.a, vectorPoint.b);
            }
        }
        final l2.c_2 anchorPoint = (l2.c_2) this.anchorPoint;
        if (anchorPoint != null) {
            final PointF pointF2 = (PointF) anchorPoint.e();
            if (pointF2 != null) {
                final float x = pointF2.x;
                // A zero anchor returns early, which yields the same matrix as falling through.
                if (x == 0.0f) {
                    if (pointF2.y == 0.0f) {
                        return matrix;
                    }
                }
                matrix.preTranslate(-x, -pointF2.y);
            }
        }
        return matrix;
    }

    /**
     * Blends from identity toward position, scale and rotation for progress n, reusing the shared
     * matrix field. Position and rotation scale linearly with n, while scale uses a power: n = 0
     * gives identity, n = 1 gives the full values, and a scale of 4 at n = 0.5 gives 4^0.5 = 2.
     * Skew and opacity are ignored, and rotation is always read as a Float from e().
     */
    public Matrix getMatrixForProgress(final float n) {
        final l2.c_2 position = (l2.c_2) this.position;
        PointF pointF1;
        if (position == null) {
            pointF1 = null;
        }
        else {
            pointF1 = (PointF) position.e();
        }
        final l2.c_2 scale = (l2.c_2) this.scale;
        v2.b vectorPoint;
        if (scale == null) {
            vectorPoint = null;
        }
        else {
            vectorPoint = (v2.b) scale.e();
        }
        final Matrix matrix = (Matrix) this.matrix;
        matrix.reset();
        if (pointF1 != null) {
            matrix.preTranslate(pointF1.x * n, pointF1.y * n);
        }
        if (vectorPoint != null) {
            matrix.preScale((float)Math.pow(vectorPoint.a, n), (float)Math.pow(vectorPoint.b, n));
        }
        final l2.c_2 rotation = (l2.c_2) this.rotation;
        if (rotation != null) {
            final float floatValue = (Float) rotation.e();
            final l2.c_2 anchorPoint = (l2.c_2) this.anchorPoint;
            PointF pointF2 = null;
            if (anchorPoint != null) {
                pointF2 = (PointF) anchorPoint.e();
            }
            // Rotation pivots on the anchor point, or on the origin when there is none. Unlike
            // getMatrix, there is no translation by the negated anchor.
            matrix.preRotate(floatValue * n, (pointF2 == null) ? 0.0f : pointF2.x, (pointF2 == null) ? 0.0f : pointF2.y);
        }
        return matrix;
    }

    /**
     * Passes all nine parts to layer.e in a fixed order without null checks, so absent parts
     * arrive as null.
     */
    public void addAnimationsTo(final q2.c_2 layer) {
        layer.e((l2.c_2) opacity);
        layer.e((l2.c_2) startOpacity);
        layer.e((l2.c_2) endOpacity);
        layer.e((l2.c_2) anchorPoint);
        layer.e((l2.c_2) position);
        layer.e((l2.c_2) scale);
        layer.e((l2.c_2) rotation);
        layer.e((g_2) skew);
        layer.e((g_2) skewAngle);
    }

    /**
     * Keys are matched by reference against the i2.z_2 constants and Integer.valueOf(3); the
     * method returns true when it handles the key and false otherwise. For most keys, an existing
     * part receives the callback through j, and a missing part is replaced by an o_2 that holds
     * the callback and a default value. A part created here reaches addAnimationsTo or
     * updateListeners only if they are called afterwards.
     */
    public boolean setValueCallback(final androidx.viewpager2.adapter.a_2 callback, final Object o) {
        if (o == i2.z_2.a) {
            final l2.c_2 anchorPoint = (l2.c_2) this.anchorPoint;
            if (anchorPoint == null) {
                this.anchorPoint = new o_2(callback, new PointF());
            }
            else {
                anchorPoint.j(callback);
            }
            return true;
        }
        if (o == i2.z_2.b) {
            final l2.c_2 position = (l2.c_2) this.position;
            if (position == null) {
                this.position = new o_2(callback, new PointF());
            }
            else {
                position.j(callback);
            }
            return true;
        }
        if (o == i2.z_2.c) {
            final l2.c_2 position2 = (l2.c_2) this.position;
            // The c and d keys apply only when position is an m_2; otherwise the key falls through
            // to the later checks.
            if (position2 instanceof m_2) {
                final m_2 animatableStrokeValue = (m_2)position2;
                final androidx.viewpager2.adapter.a_2 previous = animatableStrokeValue.m;
                // Clearing the old callback's back-reference before linking the new one leaves a
                // single callback pointing at this m_2 through the m slot. The d branch below does
                // the same for the n slot.
                if (previous != null) {
                    previous.b = null;
                }
                animatableStrokeValue.m = callback;
                callback.b = animatableStrokeValue;
                return true;
            }
        }
        if (o == i2.z_2.d) {
            final l2.c_2 position3 = (l2.c_2) this.position;
            if (position3 instanceof m_2) {
                final m_2 animatableStrokeValue2 = (m_2)position3;
                final androidx.viewpager2.adapter.a_2 n = animatableStrokeValue2.n;
                if (n != null) {
                    n.b = null;
                }
                animatableStrokeValue2.n = callback;
                callback.b = animatableStrokeValue2;
                return true;
            }
        }
        if (o == i2.z_2.j) {
            final l2.c_2 scale = (l2.c_2) this.scale;
            if (scale == null) {
                this.scale = new o_2(callback, new v2.b());
            }
            else {
                scale.j(callback);
            }
            return true;
        }
        if (o == i2.z_2.k) {
            final l2.c_2 rotation = (l2.c_2) this.rotation;
            if (rotation == null) {
                this.rotation = new o_2(callback, 0.0f);
            }
            else {
                rotation.j(callback);
            }
            return true;
        }
        if (o == Integer.valueOf(3)) {
            final l2.c_2 opacity = (l2.c_2) this.opacity;
            if (opacity == null) {
                // Opacity defaults to the Integer 100, while start and end opacity below default
                // to the Float 100.0f.
                this.opacity = new o_2(callback, 100);
            }
            else {
                opacity.j(callback);
            }
            return true;
        }
        if (o == i2.z_2.x) {
            final l2.c_2 startOpacity = (l2.c_2) this.startOpacity;
            if (startOpacity == null) {
                this.startOpacity = new o_2(callback, 100.0f);
            }
            else {
                startOpacity.j(callback);
            }
            return true;
        }
        if (o == i2.z_2.y) {
            final l2.c_2 endOpacity = (l2.c_2) this.endOpacity;
            if (endOpacity == null) {
                this.endOpacity = new o_2(callback, 100.0f);
            }
            else {
                endOpacity.j(callback);
            }
            return true;
        }
        if (o == i2.z_2.l) {
            // When skew or skew angle is missing, it gets a g_2 with a single keyframe of 0.
            // Unlike the other keys, the callback is then attached through j in both cases.
            if ((g_2) skew == null) {
                skew = new g_2(Collections.singletonList(new v2.a_2(Float.valueOf(0.0f))));
            }
            ((g_2) skew).j(callback);
            return true;
        }
        if (o == i2.z_2.m) {
            if ((g_2) skewAngle == null) {
                skewAngle = new g_2(Collections.singletonList(new v2.a_2(Float.valueOf(0.0f))));
            }
            ((g_2) skewAngle).j(callback);
            return true;
        }
        return false;
    }

    /**
     * Registers the listener through a() on each part that is present and skips null parts. The
     * order matches addAnimationsTo.
     */
    public void updateListeners(final l2.a_2 listener) {
        final l2.c_2 opacity = (l2.c_2) this.opacity;
        if (opacity != null) {
            opacity.a(listener);
        }
        final l2.c_2 startOpacity = (l2.c_2) this.startOpacity;
        if (startOpacity != null) {
            startOpacity.a(listener);
        }
        final l2.c_2 endOpacity = (l2.c_2) this.endOpacity;
        if (endOpacity != null) {
            endOpacity.a(listener);
        }
        final l2.c_2 anchorPoint = (l2.c_2) this.anchorPoint;
        if (anchorPoint != null) {
            anchorPoint.a(listener);
        }
        final l2.c_2 position = (l2.c_2) this.position;
        if (position != null) {
            position.a(listener);
        }
        final l2.c_2 scale = (l2.c_2) this.scale;
        if (scale != null) {
            scale.a(listener);
        }
        final l2.c_2 rotation = (l2.c_2) this.rotation;
        if (rotation != null) {
            rotation.a(listener);
        }
        final l2.c_2 skew = (g_2) this.skew;
        if (skew != null) {
            skew.a(listener);
        }
        final l2.c_2 skewAngle = (g_2) this.skewAngle;
        if (skewAngle != null) {
            skewAngle.a(listener);
        }
    }

    /**
     * Raw inputs go straight into matrix, skewMatrixX, skewMatrixY, skewMatrix, matrixValues and
     * anchorPoint. The results of the y8 calls go into scale, rotation, skew, skewAngle, opacity,
     * startOpacity and endOpacity. ContextComponentBuilder reads skew, skewAngle, startOpacity and
     * endOpacity as c9.a_2 and calls get() on them. Because matrix holds a Function0 and
     * matrixValues holds a Set, the matrix methods would fail their casts on an instance built
     * here.
     */
    public AnimatableTransform(final ServiceProvider cacheService, final Context context, final ResourceLoader dispatcherProvider, final ImageCache imageCache, final AppConfig appConfig, final Boolean flag, final Function0 function0, final Function0 function2, final Set items) {
        this.position = this;
        this.matrix = function0;
        this.skewMatrixX = function2;
        this.skewMatrixY = context;
        this.skewMatrix = dispatcherProvider;
        this.matrixValues = items;
        this.anchorPoint = imageCache;
        this.scale = y8.e_2.a(appConfig);
        final y8.e_2 contextFactory = y8.e_2.a(context);
        this.rotation = contextFactory;
        final ContextHolder contextHolder = new ContextHolder(contextFactory, 7);
        // scale must be assigned before it is read back here; opacity and rotation are likewise
        // assigned before the factories below read them.
        final y8.e_2 configFactory = (y8.e_2) this.scale;
        this.skew = y8.c_2.b(new ViewModelFactory(configFactory, contextHolder, 1));
        final y8.e_2 flagFactory = y8.e_2.a(flag);
        this.skewAngle = y8.c_2.b(new ViewModelFactory(cacheService, flagFactory, 3));
        this.opacity = y8.e_2.a(function0);
        final y8.e_2 secondFunctionFactory = y8.e_2.a(function2);
        final y8.e_2 firstFunctionFactory = (y8.e_2) this.opacity;
        final y8.e_2 sessionConfigFactory = (y8.e_2) this.scale;
        this.startOpacity = y8.c_2.b(new SessionProvider(firstFunctionFactory, secondFunctionFactory, sessionConfigFactory, 2));
        final y8.e_2 contextInstance = (y8.e_2) this.rotation;
        final y8.e_2 configInstance = (y8.e_2) this.scale;
        // skewAngle, built from cacheService and the flag, feeds the RepositoryFactory, so it has
        // to be assigned before this read.
        final c9.a_2 serviceProvider = (c9.a_2) this.skewAngle;
        this.endOpacity = y8.c_2.b(new RepositoryFactory(contextInstance, configInstance, serviceProvider, 0));
    }

    /**
     * Requires matrixValues to be a float[9], which holds for every instance built by the
     * transform constructor.
     */
    public final void resetSkewValues() {
        // All nine entries are zeroed, including the translation and perspective slots (2, 5, 6,
        // 7) that the skew fills never set.
        for (int i = 0; i < 9; i++) {
            ((float[]) matrixValues)[i] = 0.0f;
        }
    }
}
