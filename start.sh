#!/bin/sh
# The start: runs the app under Robolectric against the backend stand-in and reads steps
# (tap <idname|text>, type <idname> <text>, enter <idname>, swipe <idname>, back, menu <item>, wait <ms>,
# open <link>) from the file given,
# else from standard input; prints the screen after each step and saves a screenshot
# (SCREENSHOT=file.png, default <build dir>/start-screenshot.png).
#   ./start.sh [steps-file]        (BUILD_DIR=... to build elsewhere than target/)
set -e
cd "$(dirname "$0")"
B=${BUILD_DIR:-$PWD/target}
mvn -q test-compile -DbuildDir="$B" </dev/null
mvn -q dependency:build-classpath -DbuildDir="$B" -Dmdep.includeScope=test -Dmdep.outputFile="$B/start-classpath.txt" </dev/null >/dev/null
STEPS=""
[ -n "$1" ] && STEPS="-Dstart.steps=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"
# java.io opened for Robolectric's file descriptors on Java 17; JavaPrefs' java.util.prefs node in the
# build's own folder (emptied by each build), as the app keeps it in its own folder on a phone
exec java -Xmx2g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -Djava.util.prefs.userRoot="$B/prefs/start" \
  -Dmaven.repo.local="${MAVEN_REPO:-$HOME/.m2/repository}" $STEPS -Dstart.screenshot="${SCREENSHOT:-$B/start-screenshot.png}" \
  -cp "$B/test-classes:$B/classes:$(cat "$B/start-classpath.txt")" \
  org.junit.runner.JUnitCore com.obtarix.android.manager.start.Start
