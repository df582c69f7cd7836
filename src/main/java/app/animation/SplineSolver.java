/*
 * Fills two lookup tables from a cubic Bezier curve with x control values 0, 0.175, 0.35, 1 and y
 * control values 0, 0.5, 1, 1. For each sample i of n, the first loop bisects t until x(t) is
 * within 1e-5 of i/n and stores y(t). The second loop bisects for y(t) = i/n and stores x(t). Slot
 * n of each table is then set to 1, so both arrays need n + 1 entries.
 */
package app.animation;

import x.a0_2;
import x.c0_2;

/**
 * <p>Builds the position and velocity lookup tables for the fling spline.</p>
 */
public abstract class SplineSolver {
    public static final void buildSplineTables(float[] positions, float[] velocities, int numberOfSplineSamples) {
        computeSplineSamples(positions, velocities, numberOfSplineSamples);
    }

    private static final void computeSplineSamples(float[] positions, float[] velocities, int numberOfSplineSamples) {
        // The lower bounds startFraction and startT carry over between samples. Both curves rise
        // with t and the targets rise with i, so each answer lies at or above the previous one;
        // only the upper bounds reset to 1.
        float startFraction = 0.0F;
        float startT = 0.0F;

        for (int sampleIndex = 0; sampleIndex < numberOfSplineSamples; sampleIndex++) {
            float targetSampleFraction = (float) sampleIndex / numberOfSplineSamples;
            float endFraction = 1.0F;

            float currentT;
            float oneMinusT;
            float coefficient;
            float cube;
            // Bisect for the curve parameter whose value matches the sample fraction
            while (true) {
                currentT = (endFraction - startFraction) / 2.0F + startFraction;
                oneMinusT = 1.0F - currentT;
                coefficient = currentT * 3.0F * oneMinusT;
                cube = currentT * currentT * currentT;
                float currentPosition = (oneMinusT * 0.175F + currentT * 0.35000002F) * coefficient + cube;
                if (Math.abs(currentPosition - targetSampleFraction) < 1e-05) {
                    break;
                }

                if (currentPosition > targetSampleFraction) {
                    endFraction = currentT;
                } else {
                    startFraction = currentT;
                }
            }

            positions[sampleIndex] = coefficient * (oneMinusT * 0.5F + currentT) + cube;

            float endT = 1.0F;
            float velocityT;
            float oneMinusVelocityT;
            float velocityCoefficient;
            float velocityCube;
            while (true) {
                velocityT = (endT - startT) / 2.0F + startT;
                oneMinusVelocityT = 1.0F - velocityT;
                velocityCoefficient = velocityT * 3.0F * oneMinusVelocityT;
                velocityCube = velocityT * velocityT * velocityT;
                float currentValue = (oneMinusVelocityT * 0.5F + velocityT) * velocityCoefficient + velocityCube;
                if (Math.abs(currentValue - targetSampleFraction) < 1e-05) {
                    break;
                }

                if (currentValue > targetSampleFraction) {
                    endT = velocityT;
                } else {
                    startT = velocityT;
                }
            }

            velocities[sampleIndex] = velocityCoefficient * (oneMinusVelocityT * 0.175F + velocityT * 0.35000002F) + velocityCube;
        }

        // With n = 0 the loops are skipped, and only slot 0 of each array is written.
        velocities[numberOfSplineSamples] = 1.0F;
        positions[numberOfSplineSamples] = 1.0F;
    }

    public static final a0_2 createSplineDecay(x3.d_2 density) {
        // Builds the same decay spec as rememberSplineBasedDecay, but makes a new one on every
        // call, with no composer cache.
        return c0_2.b(new SplineFloatDecay(density));
    }
}
