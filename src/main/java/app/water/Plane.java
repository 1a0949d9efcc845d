/*
 * Builds a plane from three points by transforming them with a translate, rotate and scale matrix.
 * It then computes the coefficients a, b, c, d of ax + by + cz + d = 0 through the transformed
 * points. The coefficients live in normalX, normalY, normalZ and offset, and getNormal returns a
 * unit-length copy of the normal.
 */
package app.water;

import app.maths.MatrixHelper;
import app.util.AppUtils;

public class Plane
{
    /**
     * The input points, kept as the same array references that were passed in.
     */
    public float[] pointA;
    public float[] pointB;
    public float[] pointC;

    public float[] transformedA;
    public float[] transformedB;
    public float[] transformedC;

    public float normalX;
    public float normalY;
    public float normalZ;
    public float offset;

    public float[] transformMatrix = new float[16];

    public Plane(float[] a, float[] b, float[] c,
                 float translationX, float translationY, float translationZ,
                 float rotationX, float rotationY, float rotationZ,
                 float scaleX, float scaleY, float scaleZ)
    {
        pointA = a;
        pointB = b;
        pointC = c;

        MatrixHelper.applyTransformation(transformMatrix, translationX, translationY, translationZ,
                rotationX, rotationY, rotationZ, scaleX, scaleY, scaleZ);

        transformedA = MatrixHelper.transformPoint(pointA, transformMatrix);
        transformedB = MatrixHelper.transformPoint(pointB, transformMatrix);
        transformedC = MatrixHelper.transformPoint(pointC, transformMatrix);

        float[] trianglePoints = transformedA;
        float[] pb = transformedB;
        float[] pc = transformedC;

        float pax;
        float pay;
        float paz;
        float pbx;
        float pby;
        float pbz;
        float pcx;
        float pcy;
        float pcz;

        // Assign values for triangle points, X, Y and Z:
        pax = trianglePoints[0];
        pay = trianglePoints[1];
        paz = trianglePoints[2];

        pbx = pb[0];
        pby = pb[1];
        pbz = pb[2];

        pcx = pc[0];
        pcy = pc[1];
        pcz = pc[2];

        float i;
        float j;
        float k;

        // Plane equation coefficients (normal and offset) through the three transformed points:
        i = pay * (pbz - pcz) + pby * (pcz - paz) + pcy * (paz - pbz);
        j = paz * (pbx - pcx) + pbz * (pcx - pax) + pcz * (pax - pbx);
        k = pax * (pby - pcy) + pbx * (pcy - pay) + pcx * (pay - pby);
        // l equals −(normal · A), so every point on the plane gives zero. The quad corners
        // (−0.5,−0.5,0), (0.5,−0.5,0) and (−0.5,0.5,0) moved by z = 3 give normal (0,0,1) and
        // offset −3.
        float l = -pax * (pby * pcz - pcy * pbz) - pbx * (pcy * paz - pay * pcz) - pcx * (pay * pbz - pby * paz);

        float[] result = new float[4];
        result[0] = i;
        result[1] = j;
        result[2] = k;
        result[3] = l;

        normalX = result[0];
        normalY = result[1];
        normalZ = result[2];
        offset = result[3];
    }

    /**
     * Normalises a copy; offset stays scaled to the unnormalised normal fields, not to this
     * result.
     */
    public float[] getNormal()
    {
        float[] normal = new float[3];
        normal[0] = normalX;
        normal[1] = normalY;
        normal[2] = normalZ;
        return AppUtils.normalize(normal);
    }
}
