#!/usr/bin/env bash
# Build step (called by pom.xml): Maven puts no AAR on a class path, so this unpacks each AAR that
# target/aars holds, puts its classes into target/classes, and compiles src/main/res with the
# libraries' resources in one aapt1 run. aapt1 is older than some of those files: the edits below
# rewrite what it can't read. Output: target/resources.ap_ and the libraries' R classes in
# target/generated-sources/r (the app's own R.java is the checked-in one).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/generated-sources/r" "$out/classes"
res=() packages=()
for aar in "$out"/aars/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$out/classes"
    done
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.fragment ]; then packages+=("$package"); fi
    [ -d "$dir/res" ] || continue
    res+=(-S "$dir/res")
    values=$(find "$dir/res" -path '*/values*' -name '*.xml')
    [ -z "$values" ] && continue
    # <id name=".."/> and percent dimens are newer than aapt1; so is format on android: attrs.
    perl -0pi -e 's/<id name=/<item type="id" name=/g;
        s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
        s/<attr (?:format="[^"]*" )?name="(android:\w+)"(?: format="[^"]*")?/<attr name="$1"/g;
        s/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' $values
    # material's <macro>s are put in place of their @macro/ uses, then removed.
    if grep -q '<macro ' $values; then
        perl -0pi -e 'BEGIN { for my $f (@ARGV) { open my $h, "<", $f; local $/; my $t = <$h>;
                $m{$1} = $2 while $t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g } }
            1 while s/\@macro\/(\w+)/$m{$1}/g; s/\s*<macro name="[^"]+">[^<]*<\/macro>//g' \
            $(grep -rl '<macro \|@macro/' "$dir/res")
    fi
    layouts=$(find "$dir/res" -path '*/layout*' -name '*.xml')
    [ -n "$layouts" ] && sed -i 's/"@id\//"@+id\//g' $layouts
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --max-res-version 29 -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
rm "$out/generated-sources/r/com/calrodor/slance/R.java"
