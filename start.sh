#!/usr/bin/env bash
# Builds the game and starts it (see README): ./start.sh [input-file], or type input lines.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2
input=()
[ $# -gt 0 ] && input=("-Dgame.input=$(realpath "$1")")
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Djava.awt.headless=true -Dskiko.renderApi=SOFTWARE \
    "${input[@]}" -cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:target/aar/espresso/classes.jar:$(cat target/classpath.txt)" \
    com.velvetix.paintingpuzzle.start.GameLauncher
